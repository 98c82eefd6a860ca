/*
 * Butter Knife binding for the wallet screen. The constructor lets the base binding bind first,
 * then finds each required view in source and stores it in the activity's field. unbind runs the
 * base unbind, then clears every field. If a view is missing or has another type,
 * findRequiredViewAsType throws, naming the field from its description string.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

/**
 * Binds the wallet screen's buttons, figures and record list into the activity's fields.
 */
public class CuckooWalletActivity_ViewBinding<T extends CuckooWalletActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Must run on the main thread, with source being the activity's view tree.
   */
  @UiThread
  public CuckooWalletActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvWithdrawCash = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cash, "field 'tvWithdrawCash'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvUseNum = Utils.findRequiredViewAsType(source, R.id.tv_use_num, "field 'tvUseNum'", TextView.class);
    target.tvAllIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_all_income_num, "field 'tvAllIncomeNum'", TextView.class);
    target.tvTodayIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_today_income_num, "field 'tvTodayIncomeNum'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind, which clears the inherited target reference.
    CuckooWalletActivity target = this.target;
    super.unbind();

    // After this, any of these fields is null, so the activity must not use its views once unbind
    // has run.
    target.tvWithdrawCash = null;
    target.tvTransfer = null;
    target.tvRecord = null;
    target.tvUseNum = null;
    target.tvAllIncomeNum = null;
    target.tvTodayIncomeNum = null;
    target.tvConsumeNum = null;
    target.dataListSwipe = null;
    target.dataListRecyclerview = null;
  }
}
