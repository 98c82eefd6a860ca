/*
 * Wires the order list fragment to its layout: the constructor looks up the recycler view and the
 * swipe-refresh container by id in the source view and stores them on the target. unbind clears
 * both fields and then the target reference, so calling it a second time throws
 * IllegalStateException.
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

public class ShopOrderFragment_ViewBinding<T extends ShopOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataListRecyclerview = null;
    target.dataListSwipe = null;

    this.target = null;
  }
}
