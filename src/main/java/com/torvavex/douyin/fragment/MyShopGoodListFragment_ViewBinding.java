/*
 * Binds the two views of MyShopGoodListFragment and unbinds them later. The constructor finds the
 * recycler view and the swipe layout by id in the given root view and writes them into the
 * target's fields. unbind clears those fields and drops the target.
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

public class MyShopGoodListFragment_ViewBinding<T extends MyShopGoodListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyShopGoodListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataListRecyclerview = null;
    target.dataListSwipe = null;

    this.target = null;
  }
}
