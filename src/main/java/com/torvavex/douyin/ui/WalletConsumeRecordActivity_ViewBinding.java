/*
 * Connects ten views of WalletConsumeRecordActivity to its fields in the constructor and sets
 * those fields back to null in unbind, after the base binding unbinds. No click listeners are
 * attached here, because the activity wires its own in initView. Each lookup uses
 * findRequiredViewAsType, which fails with a message naming the field if the id is missing from
 * the layout or the view has a different type.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class WalletConsumeRecordActivity_ViewBinding<T extends WalletConsumeRecordActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public WalletConsumeRecordActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each assignment is independent, so the order of these lookups does not matter.
    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.rlCashOut = Utils.findRequiredViewAsType(source, R.id.rl_cash_out, "field 'rlCashOut'", RelativeLayout.class);
    target.rlTransfer = Utils.findRequiredViewAsType(source, R.id.rl_transfer, "field 'rlTransfer'", RelativeLayout.class);
    target.tvCashOut = Utils.findRequiredViewAsType(source, R.id.tv_cash_out, "field 'tvCashOut'", TextView.class);
    target.tvCashOutUnderline = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_underline, "field 'tvCashOutUnderline'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvTransferUnderline = Utils.findRequiredViewAsType(source, R.id.tv_transfer_underline, "field 'tvTransferUnderline'", TextView.class);
    target.tranferFrameLayout = Utils.findRequiredViewAsType(source, R.id.tranfer_frameLayout, "field 'tranferFrameLayout'", FrameLayout.class);
    target.cashFrameLayout = Utils.findRequiredViewAsType(source, R.id.cash_frameLayout, "field 'cashFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local because the base unbind runs first and the fields are cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    // Setting these to null stops the activity from holding the views after unbinding.
    target.dataListRecyclerview = null;
    target.dataListSwipe = null;
    target.rlCashOut = null;
    target.rlTransfer = null;
    target.tvCashOut = null;
    target.tvCashOutUnderline = null;
    target.tvTransfer = null;
    target.tvTransferUnderline = null;
    target.tranferFrameLayout = null;
    target.cashFrameLayout = null;
  }
}
