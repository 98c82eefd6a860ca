/*
 * Fills the comment list screen's four view fields from its layout and empties them on unbind.
 * Each lookup casts the view found under the id and fails, quoting the field description, when
 * that view is missing or of another type. unbind lets the parent unbind first and then sets each
 * field to null.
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

public class CuckooMsgCommentActivity_ViewBinding<T extends CuckooMsgCommentActivity> extends CuckooBaseActivity_ViewBinding<T> {
    @UiThread
    public CuckooMsgCommentActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
        target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before the parent's unbind, so the fields can be nulled below
        // afterwards.
        T target = this.target;
        super.unbind();

        target.dataListRecyclerview = null;
        target.dataListSwipe = null;
        target.title = null;
        target.ivTopBack = null;
    }
}
