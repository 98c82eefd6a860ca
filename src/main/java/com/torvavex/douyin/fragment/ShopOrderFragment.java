/*
 * Lists either shop orders or user orders, chosen by isShop and filtered by type, with page-based
 * refresh and load-more, and starts payment for an order from its buttons. requestPayType loads
 * the payment options when the view is built. A pay-labelled button shows those options in a
 * bottom menu, payOrder asks the server for payment info, and payService hands it to Alipay or
 * WeChat Pay. Alipay reports back through the AliPayListener methods and WeChat Pay through an
 * EWxPayResultCodeComplete event. On success, both paths refresh the stored user data and open the
 * success screen with the saved money. setType has to run before initView, because the adapter
 * reads isShop only when it is built.
 */
package com.torvavex.douyin.fragment;

import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.ShopOrderAdapter;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.JsonRequestRecharge;
import com.torvavex.douyin.bean.OrderInfoBean;
import com.torvavex.douyin.bean.ShopOrderListBean;
import com.torvavex.douyin.bean.UserInfoModel;
import com.torvavex.douyin.event.EWxPayResultCodeComplete;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.inter.OnOrderStatusChangeCallBack;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.model.PayTypeBean;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.ui.RedrawBackInfoActivity;
import com.torvavex.douyin.ui.ShopOrderInfoActivity;
import com.torvavex.douyin.ui.ShopPaySuccessActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UIHelp;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chifeng.live.wxpay.WChatPayService;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrderFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
        AlipayService.AliPayListener {

    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;

    private ShopOrderAdapter mAdapter;
    private int page = 1;
    private List<OrderInfoBean> list = new ArrayList<>();
    private int type;
    /**
     * Set through setType; it picks the adapter mode and the list endpoint.
     */
    private boolean isShop;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // isShop is fixed into the adapter here, so a later setType call changes the requests but
        // not the adapter.
        mAdapter = new ShopOrderAdapter(list, getActivity(), isShop);

        dataListRecyclerview.setAdapter(mAdapter);
        dataListSwipe.setOnRefreshListener(this);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.null_view);
        // Pay types load once per view creation; until this request returns, the payment menu has
        // no options.
        requestPayType();
    }

    @Override
    public void initData() {
        super.initData();

        // The guard stops a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void fetchData() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        requestGetData();
    }

    private void requestGetData() {
        // isShop picks the shop or user order endpoint; both take the same page, type and token.
        CuckooApiUtils.shopOrderList((isShop ? "/api/shoporder/shopOrderList" : "/api/userorder/userOrderList"),
                page, type, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = new CuckooApiResultUtils<>().getResult(response.body());
                        Log.d("lymsg", "" + result);
                        if (result != null) {
                            ShopOrderListBean shopOrderListBean = ShopOrderListBean.objectFromData(result);
                            List<OrderInfoBean> list = new ArrayList<>();

                            // Keeps an empty local list only for page 1 whose data prints as "[]";
                            // any other page takes the server data.
                            if (shopOrderListBean.getCurrent_page() != 1 || !shopOrderListBean.getData().toString().equals("[]")) {
                                list = shopOrderListBean.getData();
                            }

                            dataListSwipe.setRefreshing(false);
                            // Page 1 replaces the shown orders; later pages are appended to them.
                            if (page == 1) {
                                ShopOrderFragment.this.list.clear();
                            }
                            if (list.size() == 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                            ShopOrderFragment.this.list.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            onLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        onLoadFailed();
                    }
                });
    }

    private void onLoadFailed() {
        dataListSwipe.setRefreshing(false);
        // Only load-more failures step page back. For example, a failed page 2 returns page to 1
        // so the next load-more asks for page 2 again.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderInfoBean bean = list.get(position);
        String soid = bean.getSo_id();
        // model_id "1" opens native screens: a status above 10 goes to RedrawBackInfoActivity and
        // anything else to ShopOrderInfoActivity. "2" and "3" open web pages built from two
        // different URLs in the init data, with so_id and type=1 appended. Any other value does
        // nothing.
        if ("1".equals(bean.getModel_id())) {
            if (bean.getStatus() > 10) {
                RedrawBackInfoActivity.start(getContext(), soid);
            } else {
                ShopOrderInfoActivity.start(getContext(), isShop, soid);
            }
        } else if ("2".equals(bean.getModel_id())) {
            CuckooWebViewActivity.openH5Activity(getContext(), true, "订单详情",
                    CuckooApplication.getInitBean().getVue_url().getScenic_area_order_details_url()
                            + "?so_id=" + soid + "&type=1");
        } else if ("3".equals(bean.getModel_id())) {
            CuckooWebViewActivity.openH5Activity(getContext(), true, "订单详情",
                    CuckooApplication.getInitBean().getVue_url().getAccommodation_order_details_url()
                            + "?so_id=" + soid + "&type=1");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {

        final OrderInfoBean orderInfoBean = list.get(position);

        switch (view.getId()) {
            // All three buttons share one handler, and the button's text, not its id, picks the
            // action. The pay label leads to doSelectType; any other text goes to
            // UIHelp.orderBtnClick, which can reload page 1 through the callback.
            case R.id.btn_left:
            case R.id.btn_middle:
            case R.id.btn_right:
                TextView mContinueToPay = (TextView) view;
                if ("立即付款".equals(mContinueToPay.getText().toString())) {
                    doSelectType(orderInfoBean.getSo_id());
                } else {
                    UIHelp.orderBtnClick(getActivity(), mContinueToPay.getText().toString(), orderInfoBean, false, isShop, new OnOrderStatusChangeCallBack() {
                        @Override
                        public void onRefreshData() {
                            onRefresh();
                        }
                    });
                }

                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // a full page of 10 means more pages may follow
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public ShopOrderFragment setType(int type, boolean isShop) {
        this.isShop = isShop;
        this.type = type;
        return this;
    }

    private void payOrder(String soid, int payType) {
        CuckooApiUtils.payOrder(payType, soid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<JsonRequestRecharge>().getResult(response.body());
                if (result != null) {
                    JsonRequestRecharge jsonRequestRecharge = JSON.parseObject(result, JsonRequestRecharge.class);
                    payService(jsonRequestRecharge);
                    // Stored in a field because the Alipay listener and the WeChat event have no
                    // other way to reach the amount shown on the success screen.
                    money = jsonRequestRecharge.getMoney();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * The amount from the last payOrder response, read by both payment success paths.
     */
    private String money;

    private void payService(JsonRequestRecharge jsonRequestRecharge) {
        // Type 1 goes to Alipay. Anything else goes to WeChat Pay, whose result arrives later as
        // an EventBus event rather than a listener call.
        if (CuckooStringUtils.toInt(jsonRequestRecharge.getType()) == 1) {
            AlipayService aliPayUtils = new AlipayService(getActivity());
            aliPayUtils.payV2(jsonRequestRecharge.getPay_info());
            aliPayUtils.setAliPayListener(this);
        } else {
            WChatPayService wChatPayService = new WChatPayService(getActivity());
            wChatPayService.callWxPay(jsonRequestRecharge.getPay_info());
        }
    }

    @Override
    public void onAliPaySuccessListener() {
        Log.e("onAliPay", "支付成功");
        refreshUserData();
        ShopPaySuccessActivity.start(getActivity(), money);
    }

    @Override
    public void onAliPayErrorsListener(String errors) {
        Log.e("onAliPay", "支付失败" + errors);
        ToastUtil.showShortToast("支付失败" + errors);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)    //在ui线程执行
    public void onEventMainThread(EWxPayResultCodeComplete completeEvent) {
        // Result code 0 counts as success; any other code shows the event's content text.
        if (completeEvent.WxPayResultCode == 0) {
            refreshUserData();
            ShopPaySuccessActivity.start(getActivity(), money);
        } else {
            ToastUtil.showShortToast(completeEvent.content);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Once the fragment stops, WeChat pay result events no longer reach this handler.
        EventBus.getDefault().unregister(this);
    }

    public void refreshUserData() {
        CuckooApiUtils.requestUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserInfo", response.body());
                String userResult = new CuckooApiResultUtils<UserInfoModel>().getResult(response.body());
                if (userResult != null) {
                    UserInfoModel userbean = JSON.parseObject(userResult, UserInfoModel.class);
                    // Copies only these five fields from the fresh user info into the stored model
                    // before saving it; all other stored fields keep their old values.
                    UserInfoBean model = CuckooModelUtils.getUserInfoModel();
                    model.setLevel_name(userbean.getLevel_name());
                    model.setLevel_img(userbean.getLevel_img());
                    model.setCoin(userbean.getCoin());
                    model.setMarketing_type(userbean.getMarketing_type());
                    model.setVideo_upload_time(userbean.getVideo_upload_time());
                    SaveData.getInstance().saveData(model);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    private List<PayTypeBean> payTypes = new ArrayList<>();
    private String[] typeItems;

    private void requestPayType() {
        CuckooApiUtils.requestGetPayType(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    CuckooGetPayTypeList payTypesMode = CuckooGetPayTypeList.objectFromData(response.body());
                    // Keeps the previous options when the server returns none.
                    if (payTypesMode.getData() != null && !payTypesMode.getData().isEmpty()) {
                        payTypes.clear();
                        payTypes.addAll(payTypesMode.getData());
                    }
                }
            }
        });
    }

    private void doSelectType(final String so_id) {
        List<String> options1Items = new ArrayList<>();

        // Labels follow the order of payTypes, so the chosen menu index maps straight back to the
        // same PayTypeBean and its pt_id.
        for (PayTypeBean bean : payTypes) {
            options1Items.add(bean.getName());
        }
        typeItems = new String[options1Items.size()];
        // Because the array is already sized to the list, toArray fills that same array and
        // returns it.
        typeItems = options1Items.toArray(typeItems);
        UiHelper.showBottomMenuListDialog(getContext(), typeItems, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int index) {
                payOrder(so_id, payTypes.get(index).getPt_id());
            }
        }).build().show();
    }

}
