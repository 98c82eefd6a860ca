/*
 * Shows a paged order list for the logged-in user, filtered by the status and model_id given
 * through setType. Refresh, resume and fetchData reload page 1, and load-more asks for the next
 * page; each reply replaces or extends the shared list that the adapter displays. A row tap opens
 * a native or web detail screen chosen by the order's model_id. The row buttons are told apart by
 * their text: the pay button shows a menu of the payment types loaded in initView, payOrder gets
 * the payment data, and payService starts Alipay or WeChat Pay. Alipay reports back through the
 * listener and WeChat Pay through an EventBus event; on success either path refreshes the stored
 * user info and opens the success screen with the saved amount.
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

/**
 * Handles its own swipe refresh, row clicks, load-more, row-button clicks and Alipay results.
 */
public class UserOrderFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemChildClickListener ,AlipayService.AliPayListener{

    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;

    /**
     * 1-based page number; failed load-more requests roll it back.
     */
    private int page=1;
    private ShopOrderAdapter mAdapter;
    /**
     * Owned by the fragment and given to the adapter, so it is always changed in place, never
     * replaced.
     */
    private List<OrderInfoBean> list=new ArrayList<>();
    private int status;
    /**
     * setType must run before initView, because isShop reaches the adapter only when the adapter
     * is built; status and model_id are read again on every request.
     */
    private boolean isShop=false;
    private String model_id;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ShopOrderAdapter(list, getActivity(),isShop);
        dataListRecyclerview.setAdapter(mAdapter);
        dataListSwipe.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // Turns load-more off while the first items do not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.null_view);
        // Payment types are fetched once when the view is built, so the pay menu has entries by
        // the time the user taps.
        requestPayType();
    }

    @Override
    public void initData() {
        super.initData();
        // The registration lasts until onStop, and the check stops a repeated initData from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void fetchData() {
        page=1;
        requestGetData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the fragment resumes, so changes made on detail or payment
        // screens show on return.
        page=1;
        requestGetData();
    }

    private void requestGetData() {
        // Sends page, status filter and model_id with the logged-in user's token.
        CuckooApiUtils.userOrderList(page,status,model_id, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                String result = apiResultUtils.getResult(response.body());
                Log.d("lymsg",""+result);
                if (null != result) {
                    ShopOrderListBean bean = ShopOrderListBean.objectFromData(result);
                    // This local list hides the field and starts out empty.
                    List<OrderInfoBean> list=new ArrayList<>();
                    // The reply's rows are used unless it is page 1 and the data prints as "[]".
                    // For an empty first page the local list stays empty, and the list is cleared
                    // without any rows being added.
                    if(bean.getCurrent_page()!=1||!bean.getData().toString().equals("[]")){
                        list=bean.getData();
                    }
                    // Only a first-page reply replaces what is shown; later pages are appended.
                    if(page==1){
                        UserOrderFragment.this.list.clear();
                    }
                    // An empty page ends load-more for good; otherwise the adapter may ask for
                    // more again.
                    if(list.size()==0){
                        mAdapter.loadMoreEnd();
                    }else{
                        mAdapter.loadMoreComplete();
                    }
                    UserOrderFragment.this.list.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }else{
                    // A reply that fails the result check is handled like a network error.
                    onLoadFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onLoadFailed();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the swipe spinner after success and after failure alike.
                dataListSwipe.setRefreshing(false);
            }
        });
    }

    private void onLoadFailed() {
        // Only a failed load-more rolls the page back, so the next attempt asks for the same page
        // again. Example: page 3 fails, page goes back to 2, and the retry increments it to 3
        // again. A failed page 1 keeps the old list on screen.
        if(page>1){
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page=1;
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderInfoBean bean = list.get(position);
        String so_id = bean.getSo_id();
        // model_id "1" opens native screens: status above 10 goes to RedrawBackInfoActivity, any
        // other status goes to ShopOrderInfoActivity. "2" and "3" open web detail pages whose base
        // URLs come from the app's init data; any other model_id does nothing.
        if ("1".equals(bean.getModel_id())) {
            if (bean.getStatus() > 10) {
                RedrawBackInfoActivity.start(getContext(),so_id);
            } else {
                ShopOrderInfoActivity.start(getContext(), isShop , so_id);
            }
        } else if ("2".equals(bean.getModel_id())) {
            CuckooWebViewActivity.openH5Activity(getContext(), true, "订单详情", CuckooApplication.getInitBean().getVue_url().getScenic_area_order_details_url() + "?so_id=" + so_id + "&type=2");
        } else if ("3".equals(bean.getModel_id())) {
            CuckooWebViewActivity.openH5Activity(getContext(), true, "订单详情", CuckooApplication.getInitBean().getVue_url().getAccommodation_order_details_url() + "?so_id=" + so_id + "&type=2");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view1, int position) {
        OrderInfoBean bean = list.get(position);
        int id = view1.getId();
        switch (id) {
            case R.id.btn_left:
            case R.id.btn_middle:
            // All three row buttons share one handler, and the label text chosen by the adapter
            // decides the action.
            case R.id.btn_right:
                TextView textView = (TextView) view1;
                String btnText = textView.getText().toString();
                // Only this exact label starts payment; the pay menu uses the payment types loaded
                // in initView.
                if ("立即付款".equals(btnText)) {
                    doSelectType(bean.getSo_id());
                } else {
                    // Any other label is passed to UIHelp together with the order and isShop; when
                    // UIHelp reports a status change, the list reloads from page 1.
                    UIHelp.orderBtnClick(getActivity(), btnText, bean, false,isShop, new OnOrderStatusChangeCallBack() {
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
        // A list size that is a multiple of 10 is taken as full pages, so the next page is
        // requested. Example: 20 items leads to page 3 being requested, while 17 items ends
        // load-more. An empty list (0) also requests.
        if(list.size()%10==0){
            page++;
            requestGetData();
        }else{
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Returns this so it can be chained right after construction and before the fragment is shown.
     */
    public UserOrderFragment setType(int status,boolean isShop,String model_id) {
        this.isShop=isShop;
        this.status=status;
        this.model_id=model_id;
        return this;
    }


    private void payOrder(String order_id, int pt_id) {
        // Asks the server for payment data for this order with the chosen pay-type id; a failure
        // adds no handling of its own.
        CuckooApiUtils.payOrder(pt_id, order_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String result = resultUtils.getResult(response.body());
                if (null != result) {
                    JsonRequestRecharge uploadResult = JSON.parseObject(result, JsonRequestRecharge.class);
                    payService(uploadResult);
                    // The amount is stored for ShopPaySuccessActivity, which both payment success
                    // paths open.
                    money=uploadResult.getMoney();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private String money;
    private void payService(JsonRequestRecharge bean) {
        // A non-numeric type goes through CuckooStringUtils.toInt, and any result other than 1
        // takes the WeChat branch.
        int type = CuckooStringUtils.toInt(bean.getType());
        // 1 = Alipay, anything else goes through WeChat Pay
        if (type == 1) {
            AlipayService alipayService = new AlipayService(getActivity());
            alipayService.payV2(bean.getPay_info());
            alipayService.setAliPayListener(this);
        } else {
            // WeChat Pay reports its result through EWxPayResultCodeComplete, handled in
            // onEventMainThread, and not through a listener.
            new WChatPayService(getActivity()).callWxPay(bean.getPay_info());
        }
    }

    @Override
    public void onAliPaySuccessListener() {
        Log.e("onAliPay", "支付成功");
        // The balance and level may change after paying, so the stored user info is refreshed
        // before the success screen opens.
        refreshUserData();
        ShopPaySuccessActivity.start(getActivity(),money);
    }

    @Override
    public void onAliPayErrorsListener(String error) {
        Log.e("onAliPay", "支付失败" + error);
        ToastUtil.showShortToast("支付失败" + error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EWxPayResultCodeComplete event) {
        // Result code 0 means success; any other code shows the event's message text.
        if (event.WxPayResultCode == 0) {
            refreshUserData();
            ShopPaySuccessActivity.start(getActivity(),money);
        } else {
            ToastUtil.showShortToast(event.content);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the fragment is stopped are not delivered; registration happens
        // again in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies only level name, level image, coin, marketing type and video upload time onto the
     * stored login bean and saves it; all other stored fields stay as they were.
     */
    public void refreshUserData() {
        //刷新个人信息
        CuckooApiUtils.requestUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserInfo", response.body());
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                String result = apiResultUtils.getResult(response.body());
                if (null != result) {
                    UserInfoModel infoModel = JSON.parseObject(result, UserInfoModel.class);
                    UserInfoBean userInfoBean = CuckooModelUtils.getUserInfoModel();
                    userInfoBean.setLevel_name(infoModel.getLevel_name());
                    userInfoBean.setLevel_img(infoModel.getLevel_img());
                    userInfoBean.setCoin(infoModel.getCoin());
                    userInfoBean.setMarketing_type(infoModel.getMarketing_type());
                    userInfoBean.setVideo_upload_time(infoModel.getVideo_upload_time());
                    SaveData.getInstance().saveData(userInfoBean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //返回支付方式列表
    private List<PayTypeBean> payTypes = new ArrayList<>();
    private String[] typeItems;//支付方式

    private void requestPayType() {
        CuckooApiUtils.requestGetPayType(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                String result = apiResultUtils.getResult(response.body());
                if (null != result) {
                    // getResult only checks the reply here; the type list is parsed from the full
                    // response body.
                    CuckooGetPayTypeList typeList = CuckooGetPayTypeList.objectFromData(response.body());
                    // An empty or missing list keeps the types loaded earlier.
                    if (null != typeList.getData() && !typeList.getData().isEmpty()) {
                        payTypes.clear();
                        payTypes.addAll(typeList.getData());
                    }
                }
            }
        });
    }

    //选择支付方式
    private void doSelectType(final String so_id) {
        // Names are added in payTypes order, so the menu position pos picked below is also the
        // index into payTypes; with no types loaded the menu has no entries.
        List<String> pays=new ArrayList<>();
        for (PayTypeBean item:payTypes){
            pays.add(item.getName());
        }
        typeItems=new String[pays.size()];
        typeItems=pays.toArray(typeItems);

        UiHelper.showBottomMenuListDialog(getContext(), typeItems, false, 0, new MenuDialogClick() {

            @Override
            public void OnMenuItemClick(DialogInterface dialogInterface, int pos) {
                payOrder(so_id, payTypes.get(pos).getPt_id());
            }
        }).build().show();
    }
}
