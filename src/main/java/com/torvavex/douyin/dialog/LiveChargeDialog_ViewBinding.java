/*
 * Binds the charge dialog's ChargeView field and attaches a debounced click on the colse view that
 * calls the dialog's no-argument onViewClicked. unbind clears the field, detaches the listener and
 * may run only once.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.widget.ChargeView;

public class LiveChargeDialog_ViewBinding<T extends LiveChargeDialog> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public LiveChargeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.chargeView = Utils.findRequiredViewAsType(source, R.id.charge_view, "field 'chargeView'", ChargeView.class);
    View view;
    // Only the click is bound here; the close view gets no field in the dialog, and a missing id
    // throws.
    view = Utils.findRequiredView(source, R.id.colse, "method 'onViewClicked'");
    closeView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.chargeView = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
