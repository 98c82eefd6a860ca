/*
 * Fills the dialog's view field and wires the close icon when constructed; unbind() undoes both
 * and may run only once.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.widget.BuyVipView;

/**
 * Binds the VIP view and the close button; the close handler takes no view argument.
 */
public class BuyVipDialog_ViewBinding<T extends BuyVipDialog> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public BuyVipDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.buyVipView = Utils.findRequiredViewAsType(source, R.id.buy_vip_view, "field 'buyVipView'", BuyVipView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener ignores a tap that follows straight after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buyVipView = null;

    // Removing the listener stops the close icon from reaching the dialog through the anonymous
    // class.
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
