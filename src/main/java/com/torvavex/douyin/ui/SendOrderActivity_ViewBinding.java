/*
 * Binds SendOrderActivity's view fields to the inflated layout and routes clicks on four views to
 * onViewClicked through debouncing listeners; unbind undoes both. The constructor must run before
 * the activity touches any bound view. The stored view references exist so that unbind can detach
 * the listeners.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class SendOrderActivity_ViewBinding<T extends SendOrderActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View llNoAddressView;
  private View llUserAddressView;
  private View ivTopBackView;
  private View btnOrderView;

  @UiThread
  public SendOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    View view;
    // ll_no_address is both a bound field and a click target, so the view is looked up once and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onViewClicked'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    llNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_address, "field 'llUserAddress' and method 'onViewClicked'");
    target.llUserAddress = Utils.castView(view, R.id.ll_user_address, "field 'llUserAddress'", LinearLayout.class);
    llUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow and order button have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onViewClicked'");
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Each field on the activity is nulled and each listener removed, so the views no longer hold
    // listeners that point back at the activity.
    target.elvShoppingCar = null;
    target.tvTotalPrice = null;
    target.llNoAddress = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.llUserAddress = null;

    llNoAddressView.setOnClickListener(null);
    llNoAddressView = null;
    llUserAddressView.setOnClickListener(null);
    llUserAddressView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
