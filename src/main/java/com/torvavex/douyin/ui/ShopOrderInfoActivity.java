/*
 * Shows one shop order's details, either to the seller (isShop true) or to the buyer, and lets the
 * user act on it. initView reads the flag and the order id from the launching Intent. It then
 * fires two independent requests: one for the order details, which setView renders and keeps in
 * orderInfoBean, and one for the payment methods, kept in payTypes. setView labels the action
 * buttons by order status, and onViewClicked dispatches on those labels, so each label's text is
 * also its action key. Paying runs doSelectType → payOrder → payService, and both payment result
 * paths open a success screen whose OK result closes this activity.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.GetOrderInfoBean;
import com.torvavex.douyin.bean.JsonRequestRecharge;
import com.torvavex.douyin.bean.OrderInfoBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.event.EWxPayResultCodeComplete;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.model.PayTypeBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UIHelp;
import com.torvavex.douyin.utils.UiHelper;
import com.chifeng.live.wxpay.WChatPayService;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the Alipay callback target; payService registers this instance on each
 * AlipayService it creates.
 */
public class ShopOrderInfoActivity extends CuckooBaseActivity implements AlipayService.AliPayListener {

    @BindView(R.id.im_order)
    ImageView imOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_drawback)
    LinearLayout llDrawback;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_so_id)
    TextView tvSoId;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_so_id)
    LinearLayout llSoId;
    @BindView(R.id.tv_express_type)
    TextView tvExpressType;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_middle)
    TextView btnMiddle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.tv_user_remark)
    TextView tv_user_remark;
    /**
     * Read once in initView: true selects the seller labels and layout, false the buyer's, and it
     * also picks the order query type (1 or 2).
     */
    private boolean isShop;
    /**
     * Order id from the "so_id" Intent extra; it is null if the extra is absent and is passed
     * straight into the order request.
     */
    private String so_id;
    @BindView(R.id.express_receiver_name_top)
    TextView expressReceiverNameTop;
    @BindView(R.id.express_receiver_address_top)
    TextView expressReceiverAddressTop;
    @BindView(R.id.ll_express_receiver_top)
    LinearLayout llExpressReceiverTop;
    @BindView(R.id.tv_drawback_reason)
    TextView tvDrawbackReason;
    @BindView(R.id.tv_drawback_money)
    TextView tvDrawbackMoney;
    @BindView(R.id.tv_drawback_request_time)
    TextView tvDrawbackRequestTime;
    @BindView(R.id.tv_drawback_id)
    TextView tvDrawbackId;
    @BindView(R.id.tv_drawback_express)
    TextView tvDrawbackExpress;
    @BindView(R.id.tv_drawback_img)
    ImageView tvDrawbackImg;
    @BindView(R.id.express_receiver_name)
    TextView expressReceiverName;
    @BindView(R.id.express_receiver_address)
    TextView expressReceiverAddress;

    /**
     * Set only by setView after a successful order load; onViewClicked dereferences it, so the
     * buttons act on the last loaded order.
     */
    private OrderInfoBean orderInfoBean;
    /**
     * Amount string from the pay-order response, kept so that both success paths can pass it to
     * the success screen; it is null until a payOrder response arrives.
     */
    private String money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order_info;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        isShop = getIntent().getBooleanExtra("isShop", false);
        so_id = getIntent().getStringExtra("so_id");
        if (isShop) {
            tv_user_remark.setText("备注");
            llSoId.setVisibility(View.VISIBLE);
            llExpress.setVisibility(View.GONE);
        } else {
            tv_user_remark.setText("买家留言");
            llSoId.setVisibility(View.GONE);
            llExpress.setVisibility(View.VISIBLE);
        }
        // The two requests run in parallel and do not depend on each other; if the user taps pay
        // before the pay-type response lands, payTypes is still empty and the menu has no rows.
        requestOrderInfo();
        requestPayType();
    }

    private void requestOrderInfo() {
        CuckooDialogHelp.showWaitTextDialog(this, "");
        // The third argument is 1 for the seller view and 2 for the buyer view.
        CuckooApiUtils.getOrderInfo(CuckooModelUtils.getUserInfoModel().getToken(), so_id, isShop ? 1 : 2, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils().getResult(response.body());
                if (result != null) {
                    // getResult serves only as a success check; the full response body, not the
                    // extracted result, is parsed into the wrapper bean.
                    GetOrderInfoBean getOrderInfoBean = new Gson().fromJson(response.body(), GetOrderInfoBean.class);
                    if (getOrderInfoBean != null) {
                        setView(getOrderInfoBean.getData());
                    }
                }
                // Hidden on every success response, whether or not the body passed the check, so
                // the dialog shown above is dismissed on both callback paths.
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    private void setView(OrderInfoBean data) {
        orderInfoBean = data;
        // The refund section is hidden and the top receiver block shown here, whatever the order
        // status.
        llDrawback.setVisibility(View.GONE);
        llExpressReceiverTop.setVisibility(View.VISIBLE);
        // Receiver name, phone and address are written to both the top copy and the lower copy of
        // the same text.
        expressReceiverName.setText("收货人:  " + data.getName() + "  " + data.getTel());
        expressReceiverNameTop.setText("收货人:  " + data.getName() + "  " + data.getTel());
        expressReceiverAddress.setText("收货地址:  " + data.getAddress());
        expressReceiverAddressTop.setText("收货地址:  " + data.getAddress());
        UiHelper.loadImg(imOrder, data.getGoods_icon());
        tvTitle.setText(data.getGoods_title());
        tvInfo.setText(data.getAttr_name());
        tvNum.setText(data.getNumber());
        // Money is in cents: 1999 becomes "¥19.99", while zero or negative values show "¥0.00".
        // String.format uses the device's default locale, so the decimal separator follows it.
        tvMoney.setText("¥" + (data.getMoney() > 0 ? String.format("%.2f", data.getMoney() / 100.0) : "0.00"));
        // The shipping fee is shown exactly as returned, with no cents conversion.
        tvExpressPrice.setText("¥" + data.getFree_shipping());
        tvOrderId.setText(data.getOrder_id());
        // add_time is in seconds, and the long literal keeps the multiplication in long
        // arithmetic; in int arithmetic, any value above 2,147,483 seconds would overflow once
        // multiplied by 1000.
        tvOrderTime.setText(TimeUtils.millis2Strings(data.getAdd_time() * 1000L, "yyyy-MM-dd HH:mm"));
        tvSoId.setText(data.getSo_id());
        tvRemark.setText(data.getUser_remark());
        tvExpressType.setText(data.getExpress_name());
        // This switch only shows buttons and relabels them; nothing hides them first, so a status
        // not listed here leaves them as the layout defines. onViewClicked passes the label text
        // on as the action, so editing a label changes what a tap does.
        switch (data.getStatus()) {
            case 1://待发货
                if (isShop) {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("取消订单");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("发货");
                } else {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("退款");
                    // The label is set while the button stays hidden, so it has no effect on
                    // screen.
                    btnRight.setVisibility(View.GONE);
                    btnRight.setText("提醒卖家发货");
                }
                break;
            // Statuses 2, 14 and 16 produce identical buttons: the seller gets the tracking-number
            // button, and the buyer gets return, tracking and confirm-receipt.
            case 2://已发货 待收货
                if (isShop) {
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("查看物流单号");
                } else {
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setText("退款退货");
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("查看物流单号");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("确认收货");
                }
                break;
            // Seller-only labels such as "已完成" here, and "已退款" for 12 and 15, still go through
            // onViewClicked when tapped.
            case 3://已完成
                if (isShop) {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("已完成");
                }
                break;
            // For an unpaid order the buyer's right button reads "立即付款", the only label
            // onViewClicked handles locally by starting payment.
            case 0://待付款
                if (isShop) {
                    btnRight.setVisibility(View.GONE);
                    btnRight.setText("提醒买家付款");
                } else {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("取消订单");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("立即付款");
                }
                break;
            case 11://申请退款
                if (isShop) {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("拒绝");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("同意退款申请");
                }
                break;
            case 12:
                if (isShop) {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("已退款");
                }
                break;
            case 14:
                if (isShop) {
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("查看物流单号");
                } else {
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setText("退款退货");
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("查看物流单号");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("确认收货");
                }
                break;
            case 15:
                if (isShop) {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("已退款");
                }
                break;
            case 16:
                if (isShop) {
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("查看物流单号");
                } else {
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setText("退款退货");
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("查看物流单号");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("确认收货");
                }
                break;
            // Status 17 differs from 14 and 16: the seller gets tracking plus receive-and-refund,
            // and the buyer gets only tracking.
            case 17:
                if (isShop) {
                    btnMiddle.setVisibility(View.VISIBLE);
                    btnMiddle.setText("查看物流单号");
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("收到商品并退款");
                } else {
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText("查看物流单号");
                }
                break;
        }
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Launch helper that supplies the "isShop" and "so_id" extras that initView reads.
     */
    public static void start(Context context, boolean isShop, String so_id) {
        Intent starter = new Intent(context, ShopOrderInfoActivity.class);
        starter.putExtra("isShop", isShop);
        starter.putExtra("so_id", so_id);
        context.startActivity(starter);
    }

    @OnClick({R.id.iv_top_back, R.id.btn_left, R.id.btn_middle, R.id.btn_right})
    public void onViewClicked(View view) {
        // The three action buttons share one branch and are told apart only by their current text.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_left:
            case R.id.btn_middle:
            case R.id.btn_right:
                TextView button = (TextView) view;
                if ("立即付款".equals(button.getText().toString())) {
                    // Uses the loaded order's so_id rather than the Intent's; orderInfoBean is
                    // null until setView has run.
                    doSelectType(orderInfoBean.getSo_id());
                } else {
                    UIHelp.orderBtnClick(this, button.getText().toString(), orderInfoBean, true, isShop, null);
                }
                break;
        }
    }

    /**
     * method is the pt_id of the chosen pay type; on a successful response, the parsed result goes
     * to payService, which starts the payment SDK.
     */
    private void payOrder(String soid, int method) {
        CuckooApiUtils.payOrder(method, soid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils().getResult(response.body());
                if (result != null) {
                    // Unlike requestOrderInfo, this parses the extracted result rather than the
                    // whole body.
                    JsonRequestRecharge model = JSON.parseObject(result, JsonRequestRecharge.class);
                    payService(model);
                    // money is stored after the payment has been launched; the success handlers
                    // read it later.
                    money = model.getMoney();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void payService(JsonRequestRecharge model) {
        // Type 1 goes to Alipay; any other value goes to the WeChat service, whose result comes
        // back as an EWxPayResultCodeComplete event instead of a listener call.
        if (CuckooStringUtils.toInt(model.getType()) == 1) {
            AlipayService aliPayService = new AlipayService(this);
            aliPayService.payV2(model.getPay_info());
            // The listener is attached after payV2 is called; the two callbacks below are how this
            // activity learns the Alipay outcome.
            aliPayService.setAliPayListener(this);
        } else {
            WChatPayService wChatPayService = new WChatPayService(this);
            wChatPayService.callWxPay(model.getPay_info());
        }
    }

    /*
     * 支付成功
     * */
    @Override
    public void onAliPaySuccessListener() {
        Log.e("onAliPay", "支付成功");
        // Refreshes user data, then opens the success screen with request code 102 so that
        // onActivityResult can close this screen.
        refreshUserData();
        ShopPaySuccessActivity.start(this, money, 102);
    }

    /*
     * 支付失败
     * */
    @Override
    public void onAliPayErrorsListener(String message) {
        Log.e("onAliPay", "支付失败" + message);
        ToastUtil.showShortToast("支付失败" + message);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EWxPayResultCodeComplete event) {
        // Code 0 counts as success and mirrors the Alipay success path; any other code shows the
        // event's content text.
        if (event.WxPayResultCode == 0) {
            refreshUserData();
            ShopPaySuccessActivity.start(this, money, 102);
        } else {
            ToastUtil.showShortToast(event.content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 matches the request code that both success paths pass to ShopPaySuccessActivity;
        // only an OK result closes the order screen, and anything else leaves it open.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Payment methods in server order; doSelectType relies on each menu row's position matching
     * its list position to find the pt_id.
     */
    private List<PayTypeBean> payTypes = new ArrayList<>();
    /**
     * Rebuilt from payTypes on each doSelectType call.
     */
    private String[] typeItems;

    private void requestPayType() {
        CuckooApiUtils.requestGetPayType(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils().getResult(response.body());
                if (result != null) {
                    // Parses the whole body, with getResult used only as the success check.
                    CuckooGetPayTypeList data = CuckooGetPayTypeList.objectFromData(response.body());
                    // The list is replaced only when the server returns at least one entry; an
                    // empty or missing list keeps the previous entries, initially none.
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        payTypes.clear();
                        payTypes.addAll(data.getData());
                    }
                }
            }
        });
    }

    private void doSelectType(final String so_id) {
        List<String> tls = new ArrayList<>();
        for (PayTypeBean ti : payTypes) {
            tls.add(ti.getName());
        }
        typeItems = new String[tls.size()];
        typeItems = tls.toArray(typeItems);
        UiHelper.showBottomMenuListDialog(
                this, typeItems, false, 0, new MenuDialogClick() {

                    @Override
                    public void OnMenuItemClick(DialogInterface dialog, int index) {
                        // index is the tapped row, and it maps back into payTypes because
                        // typeItems was built from payTypes in the same order just above.
                        payOrder(so_id, payTypes.get(index).getPt_id());
                    }
                }).build().show();
    }
}
