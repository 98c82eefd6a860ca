/*
 * Assigns the fans screen's recycler view, swipe layout, back arrow and title fields from its
 * layout and clears them on unbind. Each required lookup casts the view under the id and fails
 * with the quoted field description when it is missing or of another type. unbind first unbinds
 * the parent and then sets all four fields to null.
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

public class CuckooMsgFansActivity_ViewBinding<T extends CuckooMsgFansActivity> extends CuckooBaseActivity_ViewBinding<T> {
    @UiThread
    public CuckooMsgFansActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
        target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        // Taken into a local before super.unbind(), so the nulling below still has the activity to
        // work on.
        T target = this.target;
        super.unbind();

        target.dataListRecyclerview = null;
        target.dataListSwipe = null;
        target.ivTopBack = null;
        target.title = null;
    }
}
