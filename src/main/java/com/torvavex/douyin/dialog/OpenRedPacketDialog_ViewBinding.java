/*
 * Connects an OpenRedPacketDialog to its view. The constructor fills tvMoney, ivHead (a
 * CircleImageView), tvName and tvContent by id. It also routes clicks on the history row to
 * onViewClicked, which takes no arguments. unbind nulls those fields, detaches the row listener
 * and clears the target, and a repeat call throws IllegalStateException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenRedPacketDialog_ViewBinding<T extends OpenRedPacketDialog> implements Unbinder {
  protected T target;

  /**
   * Keeps the history row so that unbind can remove its listener.
   */
  private View view2131756277;

  @UiThread
  public OpenRedPacketDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The history row must exist in the layout, or binding throws with the method name in the
    // message.
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onViewClicked'");
    view2131756277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;

    view2131756277.setOnClickListener(null);
    view2131756277 = null;

    this.target = null;
  }
}
