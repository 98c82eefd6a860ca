/*
 * Fills NearbyVideoFragment's three bound fields by finding views by id in the source view, and
 * clears them again on unbind. ButterKnife's findRequiredViewAsType fails at bind time if a view
 * is missing or has the wrong type. After unbind clears the target, a second call throws.
 */
package com.torvavex.douyin.main.homePage.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class NearbyVideoFragment_ViewBinding<T extends NearbyVideoFragment> implements Unbinder {
    protected T target;

    @UiThread
    public NearbyVideoFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target reference is the guard against a second unbind, so it is cleared last, after
        // the fields have been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.emptyView = null;

        this.target = null;
    }
}
