/*
 * Binds the fragment's RecyclerView, top view and SwipeRefreshLayout fields from the inflated
 * layout and clears them on unbind. The constructor looks up each id in source and fails if a
 * required view is missing. unbind nulls the fields and the target, so a second call throws
 * IllegalStateException.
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

public class DynamicVideoListFragment_ViewBinding<T extends DynamicVideoListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicVideoListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.top = null;
    target.swip = null;

    this.target = null;
  }
}
