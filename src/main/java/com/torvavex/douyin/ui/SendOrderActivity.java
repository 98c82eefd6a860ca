/*
 * Checkout screen that shows the goods handed over by start, picks a shipping address, lets the
 * user choose a payment type, then places the order and launches payment. initView reads the
 * intent extras and loads both the address list and the pay-type list. The expressId field carries
 * the chosen address between the address loader, the two address events, the order button and
 * sendOrder. The order button needs an address, then opens the pay-type menu; the chosen pt_id
 * goes to sendOrder, and payService hands the server reply to Alipay or WeChat pay. Either success
 * path opens the success screen with request code 102, and RESULT_OK on that code closes this
 * screen.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.ShoppingSendOrderAdapter;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.JsonRequestRecharge;
import com.torvavex.douyin.bean.SendOrderBean;
import com.torvavex.douyin.bean.ShoppingBuyGoodBean;
import com.torvavex.douyin.bean.UserAddressListBean;
import com.torvavex.douyin.bean.UserExpressAddressBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.event.DeleteAddressEvent;
import com.torvavex.douyin.event.EWxPayResultCodeComplete;
import com.torvavex.douyin.event.SelectAddressEvent;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.model.PayTypeBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.chifeng.live.wxpay.WChatPayService;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendOrderActivity extends CuckooBaseActivity implements AlipayService.AliPayListener {

    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_user_address)
    LinearLayout llUserAddress;
    /**
     * Created in initExpandableListView, and it must exist before initExpandableListViewData hands
     * it the goods.
     */
    private ShoppingSendOrderAdapter shoppingCarAdapter;
    /**
     * Goods packed by start under the extra key order. Its data list is grouped: each group holds
     * a cart_list of items and an optional mark.
     */
    private SendOrderBean orderInfo;
    /**
     * Set true before each scan for a status 1 address and cleared when one is found. If it is
     * still true after the scan, the no-address panel is shown.
     */
    private boolean isNeedAdd = true;
    /**
     * Id of the shipping address in use; -1 means none, which blocks the order button. It is set
     * by an address event with a positive id or by the status 1 fallback, and reset to -1 when
     * that address is deleted.
     */
    private int expressId = -1;
    /**
     * True for a direct single-item purchase. In that case sendOrder sends that item's gid, sa_id
     * and num instead of a list of cart ids.
     */
    private boolean isNowBuy = false;
    /**
     * Amount from the order reply, passed to the success screen once payment succeeds.
     */
    private String money;
    private String lid, shareUid, distribution_uid;
    /**
     * Pay types from the server, kept in menu order. doSelectType relies on that order to map the
     * tapped index back to a pt_id.
     */
    private List<PayTypeBean> payTypes = new ArrayList<>();
    private String[] typeItems;
    /**
     * Whether the address list still contains expressId. When it is false, the loader falls back
     * to the status 1 address.
     */
    private boolean isHavaExp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // These extra keys must match the ones written in start.
        orderInfo = (SendOrderBean) getIntent().getSerializableExtra("order");
        isNowBuy = getIntent().getBooleanExtra("isNowBuy", false);
        lid = getIntent().getStringExtra("lid");
        shareUid = getIntent().getStringExtra("shareUid");
        distribution_uid = getIntent().getStringExtra("distribution_uid");
        // expressId is still -1 here, so the first load shows the status 1 address if one exists.
        requestExpressListData(expressId);
        initExpandableListView();
        requestPayType();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEvent(SelectAddressEvent event) {
        // Only a positive id replaces the current choice. Otherwise the list is simply reloaded,
        // keeping the current id or replacing it with the fallback.
        if (event.getSelectExpId() > 0) {
            expressId = event.getSelectExpId();
        }
        requestExpressListData(expressId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAddressEvent(DeleteAddressEvent event) {
        // Only the address in use matters here. Resetting it to -1 makes the order button ask for
        // an address again.
        if (expressId == event.getSelectExpId()) {
            expressId = -1;
            llNoAddress.setVisibility(View.VISIBLE);
            llUserAddress.setVisibility(View.GONE);
        }

    }


    /**
     * The parameter shadows the field: it decides which address to look for, while
     * SendOrderActivity.this.expressId is what the fallback writes. Example: the field is 5, and
     * the list holds ids 3 and 7, with only 7 at status 1. Id 5 is not found, so 7 is shown and
     * the field becomes 7.
     */
    private void requestExpressListData(int expressId) {
        CuckooDialogHelp.showWaitTextDialog(this, "");
        CuckooApiUtils.requestUserAddressList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String result = resultUtils.getResult(response.body());
                // Nothing on screen changes when getResult returns null.
                if (result != null) {
                    UserAddressListBean addressListBean = UserAddressListBean.objectFromData(response.body());
                    if (addressListBean.getData().size() == 0) {
                        llNoAddress.setVisibility(View.VISIBLE);
                        llUserAddress.setVisibility(View.GONE);
                    } else {
                        if (expressId > 0) {
                            isHavaExp = false;
                            for (UserExpressAddressBean bean : addressListBean.getData()) {
                                if (bean.getSa_id() == expressId) {
                                    llNoAddress.setVisibility(View.GONE);
                                    llUserAddress.setVisibility(View.VISIBLE);
                                    tvName.setText(bean.getName());
                                    tvTel.setText(bean.getTel());
                                    tvAddress.setText(bean.getFullAddress());
                                    isHavaExp = true;
                                }
                            }
                            if (!isHavaExp) {
                                isNeedAdd = true;

                                // The loop does not stop at the first match, so when several
                                // addresses have status 1, the last one in the list is shown and
                                // used.
                                for (UserExpressAddressBean bean : addressListBean.getData()) {
                                    if (bean.getStatus() == 1) {
                                        isNeedAdd = false;
                                        llNoAddress.setVisibility(View.GONE);
                                        llUserAddress.setVisibility(View.VISIBLE);
                                        tvName.setText(bean.getName());
                                        tvTel.setText(bean.getTel());
                                        tvAddress.setText(bean.getFullAddress());
                                        SendOrderActivity.this.expressId = bean.getSa_id();
                                    }
                                }
                                if (isNeedAdd) {
                                    llNoAddress.setVisibility(View.VISIBLE);
                                    llUserAddress.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Same status 1 fallback as above, used when no address has been
                            // chosen yet.
                            isNeedAdd = true;
                            for (UserExpressAddressBean bean : addressListBean.getData()) {
                                if (bean.getStatus() == 1) {
                                    isNeedAdd = false;
                                    llNoAddress.setVisibility(View.GONE);
                                    llUserAddress.setVisibility(View.VISIBLE);
                                    tvName.setText(bean.getName());
                                    tvTel.setText(bean.getTel());
                                    tvAddress.setText(bean.getFullAddress());
                                    SendOrderActivity.this.expressId = bean.getSa_id();
                                }
                            }
                            if (isNeedAdd) {
                                llNoAddress.setVisibility(View.VISIBLE);
                                llUserAddress.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }

            // onFinish closes the wait dialog opened at the start of this method, whatever the
            // outcome.
            @Override
            public void onFinish() {
                super.onFinish();
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initData() {
        // Uses shoppingCarAdapter, so initExpandableListView must already have run.
        initExpandableListViewData(orderInfo.getData());
    }

    private void initExpandableListView() {
        shoppingCarAdapter = new ShoppingSendOrderAdapter(this, tvTotalPrice);
        elvShoppingCar.setAdapter(shoppingCarAdapter);
    }

    private void initExpandableListViewData(List<ShoppingBuyGoodBean> list) {
        if (list != null && list.size() > 0) {

            shoppingCarAdapter.setData(list);

            // Every group is expanded up front.
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);  // 默认展开
            }

            // Returning true consumes group clicks, so groups cannot be collapsed.
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {//点击分组无效
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            elvShoppingCar.setVisibility(View.VISIBLE);
        } else {
            // A null or empty list hides the goods list entirely.
            elvShoppingCar.setVisibility(View.GONE);
        }


    }

    /**
     * Wraps the goods in a SendOrderBean so they travel as one serializable extra. Every other
     * argument goes under its own key, and initView reads each one back.
     */
    public static void start(Context context, List<ShoppingBuyGoodBean> buyGoodBeans, boolean isNowBuy, String lid, String shareUid, String distribution_uid) {
        Intent starter = new Intent(context, SendOrderActivity.class);
        SendOrderBean orderBean = new SendOrderBean();
        orderBean.setData(buyGoodBeans);
        starter.putExtra("order", orderBean);
        starter.putExtra("isNowBuy", isNowBuy);
        starter.putExtra("lid", lid);
        starter.putExtra("shareUid", shareUid);
        starter.putExtra("distribution_uid", distribution_uid);
        context.startActivity(starter);
    }

    @OnClick({R.id.iv_top_back, R.id.ll_no_address, R.id.ll_user_address, R.id.btn_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_no_address:
                UserExpressAddressListActivity.start(this);

                break;
            case R.id.ll_user_address:
                UserExpressAddressListActivity.start(this);
                break;
            case R.id.btn_order:
                // expressId below zero means no address was loaded or chosen, so a toast stops the
                // order before any pay menu opens.
                if (expressId < 0) {
                    ToastUtil.showShortToast("请添加收货地址");
                    return;
                }
                doSelectType();

                break;
        }
    }

    /**
     * ptId is the pay type picked in doSelectType.
     */
    private void sendOrder(int ptId) {
        String gid = "", sa_id = "", num = "", cart_id = "";
        List<Object> markJsonList = new ArrayList<>();
        // A direct buy uses only the first item of the first group, and cart_id stays empty.
        if (isNowBuy) {
            ShoppingBuyGoodBean.GoodsBean goodBean = orderInfo.getData().get(0).getCart_list().get(0);
            gid = goodBean.getGid();
            sa_id = goodBean.getSa_id();
            num = String.valueOf(goodBean.getNum());
            cart_id = "";

        } else {
            // Cart ids from all groups are joined with commas in list order; for example, ids 11,
            // 12 and 20 give "11,12,20".
            for (int i = 0; i < orderInfo.getData().size(); i++) {
                for (int j = 0; j < orderInfo.getData().get(i).getCart_list().size(); j++) {
                    ShoppingBuyGoodBean.GoodsBean goodBean = orderInfo.getData().get(i).getCart_list().get(j);
                    if (TextUtils.isEmpty(cart_id)) {
                        cart_id = goodBean.getId();
                    } else {
                        cart_id += "," + goodBean.getId();
                    }

                }

                // Only groups whose mark has a non-empty user_remark are sent. The list is
                // serialized with Gson, so no remarks at all give "[]".
                if (orderInfo.getData().get(i) != null && orderInfo.getData().get(i).getMark() != null) {
                    if (!TextUtils.isEmpty(orderInfo.getData().get(i).getMark().getUser_remark())) {
                        markJsonList.add(orderInfo.getData().get(i).getMark());
                    }

                }

            }
        }

        CuckooDialogHelp.showWaitTextDialog(this, "");


        // expressId is sent alongside the direct-buy fields. For a cart order, gid, sa_id and num
        // stay empty strings.
        CuckooApiUtils.sendOrder(ptId, gid, sa_id, num, expressId, isNowBuy, cart_id, lid, new Gson().toJson(markJsonList), shareUid, distribution_uid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooDialogHelp.hideWaitDialog();
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String result = resultUtils.getResult(response.body());
                if (result != null) {
                    // The reply carries the pay type and pay_info that payService dispatches on.
                    JsonRequestRecharge mResultBean = JSON.parseObject(result, JsonRequestRecharge.class);
                    payService(mResultBean);
                    // Stored for the success screen that either payment callback opens.
                    money = mResultBean.getMoney();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    /**
     * 下单成功后调用，按支付类型分发
     */
    private void payService(JsonRequestRecharge mResultBean) {
        // A type that converts to 1 goes to Alipay; any other value goes to WeChat pay.
        if (CuckooStringUtils.toInt(mResultBean.getType()) == 1) {
            AlipayService alipay = new AlipayService(this);
            alipay.payV2(mResultBean.getPay_info());
            // This activity receives the Alipay outcome through AliPayListener.
            alipay.setAliPayListener(this);
        } else {
            WChatPayService wChatPayService = new WChatPayService(this);
            wChatPayService.callWxPay(mResultBean.getPay_info());
        }
    }

    @Override
    public void onAliPaySuccessListener() {
        Log.e("onAliPay", "支付成功");
        refreshUserData();
        // Request code 102 is the one onActivityResult checks before closing this screen.
        ShopPaySuccessActivity.start(this, money, 102);
    }

    @Override
    public void onAliPayErrorsListener(String msg) {
        Log.e("onAliPay", "支付失败" + msg);
        // On failure only a toast is shown, and the screen stays as it was.
        ToastUtil.showShortToast("支付失败" + msg);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EWxPayResultCodeComplete event) {
        // WeChat pay reports its outcome on the event bus. Code 0 counts as success; any other
        // code shows the event's text.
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
        // Closes checkout only when request code 102, the one given to
        // ShopPaySuccessActivity.start, comes back with RESULT_OK.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            finish();
        }
    }

    private void requestPayType() {

        CuckooApiUtils.requestGetPayType(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String result = resultUtils.getResult(response.body());
                if (result != null) {
                    CuckooGetPayTypeList getPayTypeList = CuckooGetPayTypeList.objectFromData(response.body());
                    // A null or empty list leaves the previous pay types in place.
                    if (getPayTypeList.getData() != null && !getPayTypeList.getData().isEmpty()) {
                        payTypes.clear();
                        payTypes.addAll(getPayTypeList.getData());
                    }

                }
            }
        });
    }

    private void doSelectType() {
        List<String> list = new ArrayList<>();
        for (PayTypeBean type : payTypes) {
            list.add(type.getName());
        }
        // Names are built in payTypes order, so the menu index points at the same entry.
        typeItems = new String[list.size()];
        typeItems = list.toArray(typeItems);
        UiHelper.showBottomMenuListDialog(this, typeItems, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int which) {
                // which indexes payTypes directly, and the order is placed with that entry's
                // pt_id.
                sendOrder(payTypes.get(which).getPt_id());
            }
        }).build().show();
    }
}
