/*
 * Connects LiveMoreOperationDilog to its inflated layout using ButterKnife. The constructor looks
 * up four TextViews into the dialog's fields and wires all five menu views, cancel included, to
 * the dialog's onClick through debouncing listeners. unbind reverses every step. The private view
 * fields exist only so that unbind can detach the listeners it added.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveMoreOperationDilog_ViewBinding<T extends LiveMoreOperationDilog> implements Unbinder {
  /**
   * A null target marks the binding as already released.
   */
  protected T target;

  /**
   * Each clicked view is kept here so unbind can remove its listener after the dialog's fields are
   * cleared.
   */
  private View view2131756256;

  private View view2131756257;

  private View view2131756258;

  private View view2131756259;

  private View view2131756260;

  @UiThread
  public LiveMoreOperationDilog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if the id is missing from
    // source; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.menu_set_admin_tv, "field 'adminTv' and method 'onClick'");
    target.adminTv = Utils.castView(view, R.id.menu_set_admin_tv, "field 'adminTv'", TextView.class);
    view2131756256 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_report_tv, "field 'reportTv' and method 'onClick'");
    target.reportTv = Utils.castView(view, R.id.menu_report_tv, "field 'reportTv'", TextView.class);
    view2131756257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_go_out_tv, "field 'goOutTv' and method 'onClick'");
    target.goOutTv = Utils.castView(view, R.id.menu_go_out_tv, "field 'goOutTv'", TextView.class);
    view2131756258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_banned_tv, "field 'bannedTv' and method 'onClick'");
    target.bannedTv = Utils.castView(view, R.id.menu_banned_tv, "field 'bannedTv'", TextView.class);
    view2131756259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view is bound to the method only; no field holds it.
    view = Utils.findRequiredView(source, R.id.menu_cancel_tv, "method 'onClick'");
    view2131756260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing silently on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the dialog from holding views of a layout that is gone.
    target.adminTv = null;
    target.reportTv = null;
    target.goOutTv = null;
    target.bannedTv = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the dialog.
    view2131756256.setOnClickListener(null);
    view2131756256 = null;
    view2131756257.setOnClickListener(null);
    view2131756257 = null;
    view2131756258.setOnClickListener(null);
    view2131756258 = null;
    view2131756259.setOnClickListener(null);
    view2131756259 = null;
    view2131756260.setOnClickListener(null);
    view2131756260 = null;

    this.target = null;
  }
}
