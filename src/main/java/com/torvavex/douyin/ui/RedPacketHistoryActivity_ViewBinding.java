/*
 * Looks up the back icon, view pager and tab layout in the inflated view and assigns them to the
 * activity's fields. findRequiredViewAsType fails at bind time if an id is missing or the view has
 * another type. unbind clears the same three fields after calling the parent's unbind.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class RedPacketHistoryActivity_ViewBinding<T extends RedPacketHistoryActivity> extends CuckooBaseActivity_ViewBinding<T> {
    @UiThread
    public RedPacketHistoryActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_view_page, "field 'viewPager'", QMUIViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", CustomTabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.ivTopBack = null;
        target.viewPager = null;
        target.tabs = null;
    }
}
