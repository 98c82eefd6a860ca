/*
 * Puts the nearby feed fragment's RecyclerView and SwipeRefreshLayout into its fields when
 * constructed, and unbind sets both back to null. Both lookups are required, so a layout that
 * lacks either id, or has another view type there, fails at bind time. No listeners are set here.
 */
package com.torvavex.douyin.main.homePage.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

/**
 * Binds the nearby feed's list and its pull-to-refresh into the fragment's fields.
 */
public class NearbyPageFragment_ViewBinding<T extends NearbyPageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NearbyPageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.sw_refresh = null;

    this.target = null;
  }
}
