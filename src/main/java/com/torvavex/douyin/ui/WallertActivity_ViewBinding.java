/*
 * Connects WallertActivity's views for ButterKnife. The constructor looks up three text views,
 * assigns them to the activity's fields and attaches debounced click listeners to four views, each
 * of which forwards to the activity's onClick. The clickable views are also kept here, so unbind
 * can detach their listeners and clear the activity's fields after the base binding has done its
 * own unbinding.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class WallertActivity_ViewBinding<T extends WallertActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove this view's click listener. The same applies to the three
   * fields below.
   */
  private View view2131756103;

  private View view2131756104;

  private View view2131756105;

  private View view2131755256;

  @UiThread
  public WallertActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.userCoinTv = Utils.findRequiredViewAsType(source, R.id.rechange_user_info_coin_tv, "field 'userCoinTv'", TextView.class);
    target.withDrawCoinTv = Utils.findRequiredViewAsType(source, R.id.wallert_money_withdraw_tv, "field 'withDrawCoinTv'", TextView.class);
    // This view is both a bound field and a click target, so it is looked up once with
    // findRequiredView and then cast for the field.
    view = Utils.findRequiredView(source, R.id.wallert_bind_alipay_tv, "field 'bindAliPayTv' and method 'onClick'");
    target.bindAliPayTv = Utils.castView(view, R.id.wallert_bind_alipay_tv, "field 'bindAliPayTv'", TextView.class);
    view2131756103 = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click before passing the event to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallert_rechange_tv, "method 'onClick'");
    view2131756104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallert_withdraw_tv, "method 'onClick'");
    view2131756105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so the activity's fields can still be
    // cleared after the base cleanup has run.
    T target = this.target;
    super.unbind();

    target.userCoinTv = null;
    target.withDrawCoinTv = null;
    target.bindAliPayTv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131756103.setOnClickListener(null);
    view2131756103 = null;
    view2131756104.setOnClickListener(null);
    view2131756104 = null;
    view2131756105.setOnClickListener(null);
    view2131756105 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
  }
}
