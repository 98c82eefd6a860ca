/*
 * Assigns the ten detail views of the refund screen to the activity's fields. It also routes
 * clicks on the back icon to onViewClicked. Each lookup fails at bind time if the id is missing or
 * the view has another type. unbind clears those fields, detaches the click listener and drops the
 * stored back-icon view.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class RedrawBackInfoActivity_ViewBinding<T extends RedrawBackInfoActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the listener that was set on this view.
   */
  private View ivTopBackView;

  @UiThread
  public RedrawBackInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.imOrder = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'imOrder'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    View view;
    // The "method 'onViewClicked'" text only describes the lookup in the error raised when the
    // back icon is missing.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls finish()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.imOrder = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvNum = null;
    target.tvReason = null;
    target.tvMoney = null;
    target.tvTel = null;
    target.tvTime = null;
    target.tvId = null;
    target.tv_status = null;

    // Removing the listener drops the anonymous class's hold on the target, so the activity is no
    // longer reachable through the view.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
