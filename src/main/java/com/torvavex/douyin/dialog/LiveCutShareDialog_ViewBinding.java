/*
 * Binds the screenshot ImageView of the share dialog and sends debounced clicks from the WeChat,
 * Moments, rl_view and ll_image views to its onViewClicked, which branches on the view id. Each
 * clicked view is kept so unbind can detach its listener, and unbind then drops the dialog
 * reference so a second call throws.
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

public class LiveCutShareDialog_ViewBinding<T extends LiveCutShareDialog> implements Unbinder {
  protected T target;

  private View wechatView;
  private View wechatCircleView;
  private View rlView;
  private View llImageView;

  @UiThread
  public LiveCutShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an ImageView.
    target.showCutScreenImg = Utils.findRequiredViewAsType(source, R.id.show_cut_screen_img, "field 'showCutScreenImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat_circle, "method 'onViewClicked'");
    wechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view, "method 'onViewClicked'");
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Setting a listener makes ll_image clickable, so it takes its own taps and sends them to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
    llImageView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.showCutScreenImg = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    wechatCircleView.setOnClickListener(null);
    wechatCircleView = null;
    rlView.setOnClickListener(null);
    rlView = null;
    llImageView.setOnClickListener(null);
    llImageView = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
