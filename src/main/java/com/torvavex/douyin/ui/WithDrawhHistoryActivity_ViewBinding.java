/*
 * Binds the history screen's RecyclerView and SwipeRefreshLayout into a WithDrawhHistoryActivity
 * and routes debounced clicks on iv_top_back to its onClick. unbind runs the superclass unbind
 * first, then clears both fields and removes the listener.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class WithDrawhHistoryActivity_ViewBinding<T extends WithDrawhHistoryActivity> extends CuckooBaseActivity_ViewBinding<T> {
    private View view2131755256;

    @UiThread
    public WithDrawhHistoryActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
        target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
        view2131755256 = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        view2131755256.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied before super.unbind() so the fields below can still be cleared even if the base
        // class resets this.target.
        T target = this.target;
        super.unbind();

        target.dataListRecyclerview = null;
        target.dataListSwipe = null;

        view2131755256.setOnClickListener(null);
        view2131755256 = null;
    }
}
