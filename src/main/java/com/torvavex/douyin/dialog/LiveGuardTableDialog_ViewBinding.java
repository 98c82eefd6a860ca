/*
 * Wires LiveGuardTableDialog's annotated view fields and its open-guard click handler to views
 * found in the inflated layout, and undoes that wiring in unbind.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveGuardTableDialog_ViewBinding<T extends LiveGuardTableDialog> implements Unbinder {
  protected T target;

  private View tvOpenGuardView;

  @UiThread
  public LiveGuardTableDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // contain all five bound views.
    target.tvGuardNum = Utils.findRequiredViewAsType(source, R.id.tv_guard_num, "field 'tvGuardNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_open_guard, "field 'tvOpenGuard' and method 'onViewClicked'");
    target.tvOpenGuard = Utils.castView(view, R.id.tv_open_guard, "field 'tvOpenGuard'", TextView.class);
    tvOpenGuardView = view;
    // The debouncing listener filters rapid repeat clicks before calling the dialog's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.userListRv = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'userListRv'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.null_view_guard = Utils.findRequiredView(source, R.id.null_view_guard, "field 'null_view_guard'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuardNum = null;
    target.tvOpenGuard = null;
    target.userListRv = null;
    target.dataListSwipe = null;
    target.null_view_guard = null;

    // Detaching the listener drops its reference to the dialog.
    tvOpenGuardView.setOnClickListener(null);
    tvOpenGuardView = null;

    this.target = null;
  }
}
