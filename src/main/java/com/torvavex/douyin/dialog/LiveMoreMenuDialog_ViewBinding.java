/*
 * Looks up the six LinearLayout entries of LiveMoreMenuDialog, stores each in the matching field
 * of the dialog, and attaches a click listener that forwards to its onViewClicked. unbind clears
 * those fields and listeners, and the binding cannot be used afterwards.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

/**
 * One instance per bound dialog; the generic T lets a subclass of the dialog reuse this binding.
 */
public class LiveMoreMenuDialog_ViewBinding<T extends LiveMoreMenuDialog> implements Unbinder {
  protected T target;

  /**
   * The views are kept apart from the target's fields so unbind can still reach each one after
   * those fields are nulled.
   */
  private View llLiveReportView;

  private View llLiveClearView;

  private View llChangeLiveTypeView;

  private View llShareView;

  private View llManagerView;

  private View llLiveImgView;

  /**
   * Must run on the UI thread. Every lookup throws if the id is missing or the view is not a
   * LinearLayout, and the message names the field, so a layout change shows up at bind time.
   */
  @UiThread
  public LiveMoreMenuDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each entry takes the same steps: find the view, cast it into the dialog's field, keep it
    // here, and attach a debouncing listener that passes the clicked view on.
    view = Utils.findRequiredView(source, R.id.ll_live_report, "field 'llLiveReport' and method 'onViewClicked'");
    target.llLiveReport = Utils.castView(view, R.id.ll_live_report, "field 'llLiveReport'", LinearLayout.class);
    llLiveReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the six entries apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_clear, "field 'llLiveClear' and method 'onViewClicked'");
    target.llLiveClear = Utils.castView(view, R.id.ll_live_clear, "field 'llLiveClear'", LinearLayout.class);
    llLiveClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_live_type, "field 'llChangeLiveType' and method 'onViewClicked'");
    target.llChangeLiveType = Utils.castView(view, R.id.ll_change_live_type, "field 'llChangeLiveType'", LinearLayout.class);
    llChangeLiveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manager, "field 'llManager' and method 'onViewClicked'");
    target.llManager = Utils.castView(view, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    llManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_img, "field 'llLiveImg' and method 'onViewClicked'");
    target.llLiveImg = Utils.castView(view, R.id.ll_live_img, "field 'llLiveImg'", LinearLayout.class);
    llLiveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding that is already cleared cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, and then the listeners are detached through the saved views, so no
    // handler keeps a path to the dialog.
    target.llLiveReport = null;
    target.llLiveClear = null;
    target.llChangeLiveType = null;
    target.llShare = null;
    target.llManager = null;
    target.llLiveImg = null;

    llLiveReportView.setOnClickListener(null);
    llLiveReportView = null;
    llLiveClearView.setOnClickListener(null);
    llLiveClearView = null;
    llChangeLiveTypeView.setOnClickListener(null);
    llChangeLiveTypeView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llManagerView.setOnClickListener(null);
    llManagerView = null;
    llLiveImgView.setOnClickListener(null);
    llLiveImgView = null;

    // Clearing target last marks the binding as used.
    this.target = null;
  }
}
