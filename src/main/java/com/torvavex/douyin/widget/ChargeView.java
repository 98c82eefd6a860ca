/*
 * A recharge panel that lets the user pick an amount and a payment method, then starts a payment.
 * Construction inflates the layout and starts three network requests: the user's coin balance, a
 * three-column grid of recharge rules, and a vertical list of payment methods. Tapping a rule
 * marks it selected and relabels the pay button, and tapping a method records its position. The
 * button sends both chosen ids to the server, then passes the returned pay info to Alipay or
 * WeChat pay. `setActivity` must be called before paying, because both pay services are built from
 * `mActivity`.
 */
package com.torvavex.douyin.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.torvavex.douyin.adapter.PayTypeAdapter;
import com.torvavex.douyin.adapter.RecycleViewRechargeRuleAdapter;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.JsonRequestGetRechargeRule;
import com.torvavex.douyin.bean.JsonRequestRecharge;
import com.torvavex.douyin.bean.RechargeRuleModel;
import com.torvavex.douyin.bean.UserInfoModel;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.model.PayTypeBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chifeng.live.wxpay.WChatPayService;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值页面
 */
public class ChargeView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener, AlipayService.AliPayListener {

    private Context mContext;
    private Activity mActivity;
    private RelativeLayout rechange_balance_rl;
    private RecyclerView mRvRechargeRule;
    private RecyclerView mRvRechargePayMenu;
    private TextView mBtnRecharge;
    private RecycleViewRechargeRuleAdapter mRechargeRuleAdapter;

    /**
     * This is the same list instance the rule adapter was given, so filling it in place and
     * notifying the adapter is enough to show new rules.
     */
    private List<RechargeRuleModel> mRechargeRuleDataList = new ArrayList<>();//充值规则数据源
    /**
     * This is the same list instance the pay-type adapter was given, and it is refreshed in place
     * for the same reason.
     */
    private List<PayTypeBean> mPayTypeList = new ArrayList<>();

    /**
     * A value of -1 means no recharge rule is chosen yet, and `startPay` refuses to proceed while
     * it stays -1; otherwise it holds the row last tapped in the rule grid.
     */
    private int selectItemPos = -1;
    /**
     * A value of -1 means no payment method is chosen yet; it is set from the pay-type list's
     * click listener and read by `startPay`.
     */
    private int selectPayTypePos = -1;

    private PayTypeAdapter payTypeAdapter;
    private TextView userCoinTv;

    public ChargeView(Context context) {
        super(context);
        init( context );
    }

    public ChargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init( context );
    }

    public ChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context );
    }

    /**
     * This stays null until called, and `payService` hands it to `AlipayService` and
     * `WChatPayService`, so it must be set before the user can pay.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Hides or shows the balance header that holds the coin count.
     */
    public void showTop(boolean show){
        rechange_balance_rl.setVisibility(show?VISIBLE:GONE);
    }

    protected void init(Context context) {
        mContext = context;
        View v = inflate( mContext, R.layout.view_rechange, null );
        addView( v );
        mBtnRecharge = findViewById(R.id.rechange_to_pay_iv);
        rechange_balance_rl = findViewById(R.id.rechange_balance_rl);
        userCoinTv = findViewById(R.id.rechange_user_info_coin_tv);
        mRvRechargePayMenu = findViewById(R.id.rv_content_list_pay);
        mRvRechargeRule = findViewById(R.id.rv_recharge_rule_list);
        // Recharge amounts are laid out three per row.
        mRvRechargeRule.setLayoutManager( new GridLayoutManager(mContext, 3) );
        mRechargeRuleAdapter = new RecycleViewRechargeRuleAdapter(mContext,mRechargeRuleDataList);
        mRvRechargeRule.setAdapter(mRechargeRuleAdapter);
        mRechargeRuleAdapter.setOnItemClickListener(this);


        mRvRechargePayMenu.setLayoutManager( new LinearLayoutManager(mContext) );
        payTypeAdapter = new PayTypeAdapter( mPayTypeList );
        mRvRechargePayMenu.setAdapter( payTypeAdapter );
        payTypeAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Only the position is kept here, and `startPay` later uses it to look up the pay
                // type id in `mPayTypeList`.
                selectPayTypePos = pos;
                payTypeAdapter.setSelected( pos );
            }
        } );


        mBtnRecharge.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPay();
            }
        } );

        // Both calls only start asynchronous requests, so the balance, rules and pay types appear
        // whenever their responses arrive, and until then the lists are empty.
        getUserData();

        requestData();
    }

    private void getUserData(){
        // The token comes from the locally cached user model, and it is used to ask the server for
        // fresh user data.
        UserInfoBean userInfoModel = CuckooModelUtils.getUserInfoModel();

        CuckooApiUtils.requestUserInfo(userInfoModel.getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserInfo",response.body());
                CuckooApiResultUtils<String> mJResultUtils = new CuckooApiResultUtils<>();

                String result = mJResultUtils.getResult(response.body());
                // A null result leaves the cached model and the balance text unchanged.
                if (result != null) {
                    UserInfoModel user = JSON.parseObject(result, UserInfoModel.class);
                    // The cached model is fetched again here, so only level name, level image and
                    // coin are overwritten on it before it is saved back.
                    UserInfoBean userInfoModel = CuckooModelUtils.getUserInfoModel();

                    userInfoModel.setLevel_name(user.getLevel_name());
                    userInfoModel.setLevel_img(user.getLevel_img());
                    userInfoModel.setCoin(user.getCoin());
                    SaveData.getInstance().saveData(userInfoModel);

                    // The coin value is concatenated with an empty string to turn it into text, so
                    // that `setText` receives a string.
                    userCoinTv.setText(user.getCoin() +"");

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void startPay() {
        // The amount check runs first: with no rules loaded or none tapped, the user is asked to
        // choose an amount and the pay type is not checked.
        if ( mRechargeRuleDataList.size()==0 || selectItemPos==-1){
            ToastUtils.showLong("请选择充值金额");
        }else if ( mPayTypeList.size() == 0 || selectPayTypePos == -1 ){
            ToastUtils.showLong("请选择充值规则");
        }else {
            // The selected positions index straight into the two lists, which works because each
            // position came from a click on the adapter backed by that same list.
            String rechargeRuleId = mRechargeRuleDataList.get(selectItemPos).getCr_id();

            int payType = mPayTypeList.get(selectPayTypePos).getPt_id();

            // 网络请求
            String strToken = CuckooModelUtils.getUserInfoModel().getToken();
            CuckooApiUtils.doRequestCharge(strToken, rechargeRuleId, payType, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("doRequestCharge",response.body());
                    // The wait dialog is dismissed on both success and error, so it cannot stay on
                    // screen after the request ends.
                    CuckooDialogHelp.hideWaitDialog();
                    CuckooApiResultUtils<String> mJResultUtils = new CuckooApiResultUtils<>();
                    String result = mJResultUtils.getResult(response.body());
                    if (result != null) {
                        JsonRequestRecharge jsonRequestNiceVideo = JSON.parseObject(result, JsonRequestRecharge.class);
                        // Only a non-null parsed result reaches `payService`; otherwise nothing
                        // further happens.
                        payService(jsonRequestNiceVideo);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    CuckooDialogHelp.hideWaitDialog();
                }
            });

        }
    }
    private void payService(JsonRequestRecharge recharge) {
        // The server's type string is turned into an int. Only the value 1 selects Alipay, and any
        // other value, for example 2, goes to WeChat pay.
        if ( CuckooStringUtils.toInt( recharge.getType() )==1 ){
            AlipayService service = new AlipayService(mActivity);
            service.payV2(recharge.getPay_info());
            // Registering this view means Alipay's outcome comes back through
            // `onAliPaySuccessListener` or `onAliPayErrorsListener`.
            service.setAliPayListener(this);
        }else {
            new WChatPayService(mActivity).callWxPay(recharge.getPay_info());
        }
    }

    private void requestData() {
        final String strToken = CuckooModelUtils.getUserInfoModel().getToken();
        CuckooApiUtils.doRequestGetChargeRule(strToken, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("doRequestGetChargeRule",response.body());
                CuckooApiResultUtils<String> mJResultUtils = new CuckooApiResultUtils<>();

                String result = mJResultUtils.getResult(response.body());
                if (result != null) {
                    JsonRequestGetRechargeRule data = JSON.parseObject(result, JsonRequestGetRechargeRule.class);
                    // Rules are appended without clearing first, and this method is only called
                    // once, from `init`.
                    mRechargeRuleDataList.addAll(data.getData());
                     mRechargeRuleAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });


        CuckooApiUtils.requestGetPayType(new StringCallback() {
            @Override
            public void onSuccess(Response< String> response) {
                Log.e("doRequestGetPayWay",response.body());
                CuckooApiResultUtils<String> mJResultUtils = new CuckooApiResultUtils<>();

                String result = mJResultUtils.getResult(response.body());
                if (result != null) {
                    // The result is only checked for null here; the pay types themselves are
                    // parsed from the full response body.
                    CuckooGetPayTypeList data = CuckooGetPayTypeList.objectFromData(response.body());
                    // Clearing before adding keeps the list from holding duplicate pay types.
                    mPayTypeList.clear();
                    mPayTypeList.addAll(data.getData());
                    payTypeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every rule's flag is rewritten, so exactly one stays selected. For example, tapping
        // position 2 of 6 sets item 2 to true, sets the other five to false, and shows item 2's
        // money on the button.
        for ( int i = 0; i< mRechargeRuleDataList.size(); ++i ){
            if ( position == i ){
                mRechargeRuleDataList.get(i).setSelect(true);
                mBtnRecharge.setText("确认支付 (¥" + mRechargeRuleDataList.get(i).getMoney() + ")");
            }else {
                mRechargeRuleDataList.get(i).setSelect(false);
            }
        }
        mRechargeRuleAdapter.notifyDataSetChanged();
        // The tapped position is stored so that `startPay` can read the chosen rule's id.
        selectItemPos = position;
    }

    @Override
    public void onAliPaySuccessListener() {
        Log.e("onAliPay","支付成功，刷新余额");
        // After a successful Alipay payment, the balance is fetched again, saved, and shown.
        getUserData();
    }

    @Override
    public void onAliPayErrorsListener(String errorsMsg) {
        // A failed payment is only logged, and the balance and selections are left as they are.
        Log.e("onAliPay","支付失败"+errorsMsg);
    }
}
