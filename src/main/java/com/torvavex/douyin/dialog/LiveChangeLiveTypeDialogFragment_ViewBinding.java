/*
 * Binds the two check icons of the live-type dialog and wires four views, the live row, the PPT
 * row, cancel and OK, to the single onViewClicked, which tells them apart by id. Each clickable
 * view is held only so unbind can remove its listener.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveChangeLiveTypeDialogFragment_ViewBinding<T extends LiveChangeLiveTypeDialogFragment> implements Unbinder {
  protected T target;

  private View cancelBtnView;
  private View okBtnView;

  private View liveView;
  private View pptView;

  @UiThread
  public LiveChangeLiveTypeDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivSelectLive = Utils.findRequiredViewAsType(source, R.id.iv_select_live, "field 'ivSelectLive'", ImageView.class);
    target.ivSelectPpt = Utils.findRequiredViewAsType(source, R.id.iv_select_ppt, "field 'ivSelectPpt'", ImageView.class);
    View view;
    // The rows and buttons have no fields in the dialog; they are looked up only to attach click
    // handling, and a missing id throws.
    view = Utils.findRequiredView(source, R.id.dialog_replace_phone_cancel_btn, "method 'onViewClicked'");
    cancelBtnView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, which
    // keeps a rapid double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_replace_phone_ok_btn, "method 'onViewClicked'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_live, "method 'onViewClicked'");
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ppt, "method 'onViewClicked'");
    pptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing the bindings twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivSelectLive = null;
    target.ivSelectPpt = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // dialog.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;

    liveView.setOnClickListener(null);
    liveView = null;
    pptView.setOnClickListener(null);
    pptView = null;

    this.target = null;
  }
}
