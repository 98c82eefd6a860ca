/*
 * Connects the activity's four view fields to views in its layout and clears them again. The
 * constructor looks each id up in the source view and casts it, failing with the quoted field
 * description if the view is absent or of another type; unbind runs the parent's unbind and then
 * nulls every field.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooMsgAtMeActivity_ViewBinding<T extends CuckooMsgAtMeActivity> extends CuckooBaseActivity_ViewBinding<T> {
    @UiThread
    public CuckooMsgAtMeActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
        target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind() runs, so the fields below can still be cleared
        // after the parent has unbound.
        T target = this.target;
        super.unbind();

        target.dataListRecyclerview = null;
        target.dataListSwipe = null;
        target.title = null;
        target.ivTopBack = null;
    }
}
