/*
 * ButterKnife view binding for ShopOrderInfoActivity. The constructor finds each bound view in the
 * source layout by id, casts it to the field's type and assigns it to the target, then wires the
 * four clickable views to target.onViewClicked. unbind undoes this by nulling every field it set
 * and clearing the click listeners. Every lookup is required, so the layout must already hold all
 * these ids; a missing one fails with an error built from the description string.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

/**
 * T lets the same binding serve ShopOrderInfoActivity or any subclass of it.
 */
public class ShopOrderInfoActivity_ViewBinding<T extends ShopOrderInfoActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * These view references exist only so that unbind can detach the click listeners set below;
   * iv_top_back also has no field on the activity.
   */
  private View ivTopBackView;
  private View btnLeftView;
  private View btnMiddleView;
  private View btnRightView;

  @UiThread
  public ShopOrderInfoActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, before this class's views are looked up.
    super(target, source);

    View view;
    // findRequiredViewAsType both locates and casts; the quoted string is used only in the error
    // raised when the id is missing or has the wrong type.
    target.expressReceiverNameTop = Utils.findRequiredViewAsType(source, R.id.express_receiver_name_top, "field 'expressReceiverNameTop'", TextView.class);
    target.expressReceiverAddressTop = Utils.findRequiredViewAsType(source, R.id.express_receiver_address_top, "field 'expressReceiverAddressTop'", TextView.class);
    target.llExpressReceiverTop = Utils.findRequiredViewAsType(source, R.id.ll_express_receiver_top, "field 'llExpressReceiverTop'", LinearLayout.class);
    target.imOrder = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'imOrder'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDrawbackReason = Utils.findRequiredViewAsType(source, R.id.tv_drawback_reason, "field 'tvDrawbackReason'", TextView.class);
    target.tvDrawbackMoney = Utils.findRequiredViewAsType(source, R.id.tv_drawback_money, "field 'tvDrawbackMoney'", TextView.class);
    target.tvDrawbackRequestTime = Utils.findRequiredViewAsType(source, R.id.tv_drawback_request_time, "field 'tvDrawbackRequestTime'", TextView.class);
    target.tvDrawbackId = Utils.findRequiredViewAsType(source, R.id.tv_drawback_id, "field 'tvDrawbackId'", TextView.class);
    target.tvDrawbackExpress = Utils.findRequiredViewAsType(source, R.id.tv_drawback_express, "field 'tvDrawbackExpress'", TextView.class);
    target.tvDrawbackImg = Utils.findRequiredViewAsType(source, R.id.tv_drawback_img, "field 'tvDrawbackImg'", ImageView.class);
    target.expressReceiverName = Utils.findRequiredViewAsType(source, R.id.express_receiver_name, "field 'expressReceiverName'", TextView.class);
    target.expressReceiverAddress = Utils.findRequiredViewAsType(source, R.id.express_receiver_address, "field 'expressReceiverAddress'", TextView.class);
    target.llDrawback = Utils.findRequiredViewAsType(source, R.id.ll_drawback, "field 'llDrawback'", LinearLayout.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvSoId = Utils.findRequiredViewAsType(source, R.id.tv_so_id, "field 'tvSoId'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llSoId = Utils.findRequiredViewAsType(source, R.id.ll_so_id, "field 'llSoId'", LinearLayout.class);
    target.tvExpressType = Utils.findRequiredViewAsType(source, R.id.tv_express_type, "field 'tvExpressType'", TextView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    // Clickable buttons are fetched as plain Views first, so the same reference can take a
    // listener and then be cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap on an action
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_middle, "field 'btnMiddle' and method 'onViewClicked'");
    target.btnMiddle = Utils.castView(view, R.id.btn_middle, "field 'btnMiddle'", TextView.class);
    btnMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_user_remark = Utils.findRequiredViewAsType(source, R.id.tv_user_remark, "field 'tv_user_remark'", TextView.class);
    // The back arrow binds only the click method, so no target field is assigned for it.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so that the clearing below works on the same target, whatever
    // the base class does with its own field.
    T target = this.target;
    super.unbind();

    // Every field the constructor assigned is cleared here, so adding a binding above needs a
    // matching null assignment.
    target.expressReceiverNameTop = null;
    target.expressReceiverAddressTop = null;
    target.llExpressReceiverTop = null;
    target.imOrder = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvNum = null;
    target.tvMoney = null;
    target.tvDrawbackReason = null;
    target.tvDrawbackMoney = null;
    target.tvDrawbackRequestTime = null;
    target.tvDrawbackId = null;
    target.tvDrawbackExpress = null;
    target.tvDrawbackImg = null;
    target.expressReceiverName = null;
    target.expressReceiverAddress = null;
    target.llDrawback = null;
    target.tvExpressPrice = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvSoId = null;
    target.tvPayType = null;
    target.tvRemark = null;
    target.llSoId = null;
    target.tvExpressType = null;
    target.llExpress = null;
    target.btnLeft = null;
    target.btnMiddle = null;
    target.btnRight = null;
    target.tv_user_remark = null;

    // Each listener is removed so its view no longer calls back into the activity, and then the
    // reference is dropped.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnMiddleView.setOnClickListener(null);
    btnMiddleView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
