/*
 * Compound view for buying a VIP membership. During construction it loads membership options and
 * payment methods into two lists. It records the user's choice in each list as an index, where -1
 * means nothing chosen. The pay button requests an order and hands the returned payment info to
 * Alipay or WeChat Pay. setActivity must be called before paying, since both payment services are
 * built with mActivity. An Alipay success posts BuyVipEvent on EventBus, and register/unregister
 * manage this view's own subscription.
 */
package com.torvavex.douyin.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.BuyVipRuleAdapter;
import com.torvavex.douyin.adapter.PayTypeAdapter;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.JsonRequestBuyVipRule;
import com.torvavex.douyin.bean.JsonRequestRecharge;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.event.BaseEvent;
import com.torvavex.douyin.event.BuyVipEvent;
import com.torvavex.douyin.model.PayTypeBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chifeng.live.wxpay.WChatPayService;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyVipView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener, AlipayService.AliPayListener {

    //充值
    private TextView mBtnRecharge;
    private Context mContext;
    private Activity mActivity;
    private RecyclerView mRvRechargePayMenu;
    private RecyclerView mRvRechargeRule;
    // 充值金额
    private BuyVipRuleAdapter mRechargeRuleAdapter;
    /**
     * Given to the adapter in init and never reassigned; responses refill it with clear/addAll
     * followed by notifyDataSetChanged.
     */
    private List<JsonRequestBuyVipRule.DataBean.VipRulesBean> mRechargeRuleDataList = new ArrayList<>();

    private List<PayTypeBean> mPayTypeList = new ArrayList<>();

    //选中的充值请求
    private int selectItemPos = -1;

    //选中的支付方式
    private int selectPayTypePos = -1;


    /**
     * 支付方式列表的适配器
     */
    private PayTypeAdapter payTypeAdapter;

    public void setActivity(Activity activity){

        mActivity = activity;

    }

    public BuyVipView(Context context) {
        super(context);
        init(context);
    }

    public BuyVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BuyVipView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {

        mContext = context;
        // Inflated with no root, then attached as this layout's single child.
        addView(inflate(mContext, R.layout.view_buy_vip, null));

        mBtnRecharge = findViewById(R.id.rechange_to_pay_iv);
        mRvRechargePayMenu = findViewById(R.id.rv_content_list_pay);
        mRvRechargeRule = findViewById(R.id.rv_recharge_rule_list);

        //最底部的充值规则
        mRvRechargeRule.setLayoutManager(new LinearLayoutManager(mContext));
        mRechargeRuleAdapter = new BuyVipRuleAdapter(mContext, mRechargeRuleDataList);
        mRvRechargeRule.setAdapter(mRechargeRuleAdapter);

        mRechargeRuleAdapter.setOnItemClickListener(this);

        //底部的支付方式
        mRvRechargePayMenu.setLayoutManager(new LinearLayoutManager(mContext));

        payTypeAdapter = new PayTypeAdapter(mPayTypeList);
        mRvRechargePayMenu.setAdapter(payTypeAdapter);



        // Payment-type taps are handled here, while membership-option taps go to this view's own
        // onItemClick.
        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选中支付方式
                selectPayTypePos = position;
                // Only the selection is recorded here; nothing is sent until the pay button is
                // pressed.
                payTypeAdapter.setSelected(position);

            }
        });

        mBtnRecharge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                //发起支付
                startPay();

            }
        });

        //获取充值选项 列表
        requestData();

    }

    /**
     * 开始支付的接口了
     * 需要选中的充值类型
     * 以及充值的方式
     */
    private void startPay() {

        // The membership choice is checked before the payment method, so only the first missing
        // choice is reported.
        if (mRechargeRuleDataList.size() == 0 || selectItemPos == -1){

            ToastUtils.showLong("请选择种类");
            return;
        }

        if (mPayTypeList.size() == 0 || selectPayTypePos == -1){

            ToastUtils.showLong("请选择支付方式");
            return;
        }

        // The stored positions are turned into server ids here, so both lists must still hold the
        // data the user picked from.
        int select_item_id = mRechargeRuleDataList.get(selectItemPos).getMember_vip_rules_id();
        int pt_id = mPayTypeList.get(selectPayTypePos).getPt_id();

        CuckooApiUtils.doBuyVip(CuckooModelUtils.getUserInfoModel().getToken(), select_item_id, pt_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Log.e("doRequestCharge",response.body());

                // Both callbacks hide the wait dialog, whether the request succeeded or failed.
                CuckooDialogHelp.hideWaitDialog();

                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                String result = apiResultUtils.getResult(response.body());
                // When getResult returns null, no payment is started and no message is shown here.
                if (result != null){


                    JsonRequestRecharge jsonRequestRecharge = JSON.parseObject(result, JsonRequestRecharge.class);

                    payService(jsonRequestRecharge);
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
     * 根据支付类型调起支付宝或微信支付
     */
    private void payService(JsonRequestRecharge jsonRequestRecharge) {

        // A type that converts to 1 selects Alipay; every other value goes to WeChat Pay.
        if (CuckooStringUtils.toInt(jsonRequestRecharge.getType()) == 1){

            //支付宝

            AlipayService alipayService = new AlipayService(mActivity);
            alipayService.payV2(jsonRequestRecharge.getPay_info());
            alipayService.setAliPayListener(this);

        }else {

            //微信
            new WChatPayService(mActivity).callWxPay(jsonRequestRecharge.getPay_info());

        }


    }


    /**
     * 获取会员规则的网络请求接口
     */
    private void requestData() {

        CuckooApiUtils.doRequestGetVipRule(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Log.e("doRequestGetChargeRule", response.body());
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                if (result != null) {

                    // This parses the whole response body, while startPay parses only the value
                    // returned by getResult.
                    JsonRequestBuyVipRule jsonRequestChargeRule = JSON.parseObject(response.body(), JsonRequestBuyVipRule.class);
                    mRechargeRuleDataList.clear();
                    mRechargeRuleDataList.addAll(jsonRequestChargeRule.getData().getVip_rules());
                    mRechargeRuleAdapter.notifyDataSetChanged();


                    mPayTypeList.clear();
                    mPayTypeList.addAll(jsonRequestChargeRule.getData().getPay_type_list());
                    payTypeAdapter.notifyDataSetChanged();


                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });


    }


    /**
     * 选择充值项的接口
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Marks only the tapped option as selected: tapping position 2 of three options sets the
        // flags to false, false, true.
        for (int i = 0; i < mRechargeRuleDataList.size(); i++) {

            if (position == i) {
                mRechargeRuleDataList.get(i).setSelect(true);
            } else {
                mRechargeRuleDataList.get(i).setSelect(false);
            }
        }

        mRechargeRuleAdapter.notifyDataSetChanged();
        // Stored after the flags are updated; startPay reads this index later.
        selectItemPos = position;


    }

    /**
     * 支付成功的接口
     */
    @Override
    public void onAliPaySuccessListener() {

        // Only Alipay reports success here; the WeChat path has no callback in this view.
        Log.e("onAliPay", "支付成功，刷新余额");
        //通知购买会员成功
        BuyVipEvent buyVipEvent = new BuyVipEvent();
        EventBus.getDefault().post(buyVipEvent);

    }

    /**
     * 支付宝支付失败
     *
     * @param msg 错误原因
     */
    @Override
    public void onAliPayErrorsListener(String msg) {

        // Failures are only logged, and no event is posted.
        Log.e("onAliPay", "支付失败"+msg);

    }


    /**
     * The isRegistered check matters because EventBus throws when the same subscriber is
     * registered twice.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent baseEvent) {

    }

}
