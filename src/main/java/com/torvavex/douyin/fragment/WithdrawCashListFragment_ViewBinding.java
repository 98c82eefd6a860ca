/*
 * A Butter Knife binder for the withdrawal record fragment. The constructor resolves the recycler
 * view and the swipe refresh layout from the source view into the fragment's fields. unbind()
 * clears them and the stored target, so the fragment no longer points at destroyed views.
 * Construct it once per inflated view and unbind it once.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

/**
 * Binds the withdrawal record list and its pull-to-refresh into the fragment's fields.
 */
public class WithdrawCashListFragment_ViewBinding<T extends WithdrawCashListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawCashListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description when the id is absent from the layout
    // or the view's class does not match.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind(), so a second call throws here instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
