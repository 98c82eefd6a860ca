/*
 * Fills the fragment's five @BindView fields from the inflated source view and connects
 * tv_buy_guard's debounced click to the no-argument onViewClicked. unbind clears those fields,
 * detaches the listener and drops the target. It throws IllegalStateException if the bindings were
 * already cleared, so it can run only once per binding.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

/**
 * 购买守护
 */

public class LiveBuyGuardFragment_ViewBinding<T extends LiveBuyGuardFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the buy button so unbind can detach the listener set on it.
   */
  private View view2131756493;

  @UiThread
  public LiveBuyGuardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvGuardType = Utils.findRequiredViewAsType(source, R.id.rv_guard_type, "field 'rvGuardType'", RecyclerView.class);
    target.rlGuardType =Utils.findRequiredViewAsType(source, R.id.rl_guard_type, "field 'rlGuardType'", RelativeLayout.class);
    target.rvGuardPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_guard_privilege, "field 'rvGuardPrivilege'", RecyclerView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    View view;
    // tv_buy_guard is both a field and the click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_buy_guard, "field 'tv_buy_guard' and method 'onViewClicked'");
    target.tv_buy_guard= Utils.castView(view, R.id.tv_buy_guard, "field 'tv_buy_guard'", TextView.class);
    view2131756493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGuardType = null;
    target.rlGuardType = null;
    target.rvGuardPrivilege =null;
    target.tvCoin= null;
    target.tv_buy_guard=null;

    // The anonymous listener captures target, so removing it stops the button from keeping the
    // fragment reachable.
    view2131756493.setOnClickListener(null);
    view2131756493 = null;
    this.target = null;
  }
}
