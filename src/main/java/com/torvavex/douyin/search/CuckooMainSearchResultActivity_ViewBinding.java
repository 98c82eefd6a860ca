/*
 * Connects the activity's view fields to views looked up by id in the inflated layout, and clears
 * them again on unbind. The constructor lets the base binding run first, then fills five fields.
 * unbind runs the base unbind first and then nulls those same fields.
 */
package com.torvavex.douyin.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CuckooMainSearchResultActivity_ViewBinding<T extends CuckooMainSearchResultActivity> extends CuckooBaseActivity_ViewBinding<T> {
    @UiThread
    public CuckooMainSearchResultActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.ivGoback = Utils.findRequiredViewAsType(source, R.id.iv_goback, "field 'ivGoback'", TextView.class);
        target.customSearchKey = Utils.findRequiredViewAsType(source, R.id.customSearchKey, "field 'customSearchKey'", EditText.class);
        target.tabPageIndicator = Utils.findRequiredViewAsType(source, R.id.tab_page_indicator, "field 'tabPageIndicator'", MagicIndicator.class);
        target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", QMUIViewPager.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind runs, so the five fields below are
        // cleared on that same activity.
        T target = this.target;

        super.unbind();

        // Nulling the fields drops the activity's references to its views once binding ends.
        target.ivGoback = null;
        target.customSearchKey = null;
        target.tabPageIndicator = null;
        target.mviewpager = null;
        target.rootLayout = null;

    }
}
