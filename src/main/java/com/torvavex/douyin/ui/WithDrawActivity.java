/*
 * Submits a withdrawal. initView reads the wallet data passed in the "data" extra and sets up a
 * tappable payment-method list. initData requests fresh wallet data for the balance and the
 * withdraw-all fill, and requests the payment types, keeping only the one named "支付宝". The submit
 * button requires a non-empty amount and a tapped payment row. It then sends the token, pay and
 * pay_name from the passed-in extra, not the freshly loaded data, along with the typed amount, and
 * closes the screen when the response passes the simple check.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.PayTypeAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.WallertInfoBean;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.model.PayTypeBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class WithDrawActivity extends CuckooBaseActivity {

    @BindView(R.id.rechange_user_info_coin_tv)
    TextView userCoinTv;
    @BindView(R.id.withdraw_money_et)
    EditText withMoneyEt;
    /**
     * Wallet data loaded by getWithDrawInfo. It is null until that request succeeds and is used by
     * withdraw-all.
     */
    private WallertInfoBean.DataBean data;
    /**
     * Wallet data handed over by the wallet screen. It supplies pay and pay_name for the submit
     * request and is null if the screen was started without the extra.
     */
    private WallertInfoBean.DataBean withdeawInfoBean;
    @BindView(R.id.rv_content_list_pay)
    RecyclerView mRvRechargePayMenu;

    private PayTypeAdapter payMenuAdapter;
    private List<PayTypeBean> mRechargePayMenuDataList = new ArrayList<>();
    /**
     * -1 means no payment row has been tapped yet. Submit refuses to send while it is -1.
     */
    private int selectPayItemPos = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        withdeawInfoBean = (WallertInfoBean.DataBean) getIntent().getSerializableExtra("data");
        mRvRechargePayMenu.setLayoutManager(new LinearLayoutManager(this));
        payMenuAdapter = new PayTypeAdapter(mRechargePayMenuDataList);
        mRvRechargePayMenu.setAdapter(payMenuAdapter);
        payMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mRechargePayMenuDataList. Submit checks only that a row was
                // tapped; the chosen item itself is not sent.
                selectPayItemPos = position;
                payMenuAdapter.setSelected(position);
            }
        });
    }


    @Override
    protected void initData() {
        // Both requests are asynchronous and independent, so either may finish first.
        getWithDrawInfo();
        getPayWayData();
    }


    private void getPayWayData() {
        CuckooApiUtils.requestGetPayType(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The whole response body is logged at error level under this tag.
                Log.e("doRequestGetPayWay", response.body());
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    CuckooGetPayTypeList cuckooGetPayTypeList = CuckooGetPayTypeList.objectFromData(response.body());
                    //刷新支付方式列表，只保留支付宝
                    mRechargePayMenuDataList.clear();
                    for (int i = 0; i < cuckooGetPayTypeList.getData().size(); i++) {
                        if ("支付宝".equals(cuckooGetPayTypeList.getData().get(i).getName())) {
                            mRechargePayMenuDataList.add(cuckooGetPayTypeList.getData().get(i));
                        }
                    }
                    // The adapter shares this list instance, so it must be told the contents
                    // changed.
                    payMenuAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void getWithDrawInfo() {
        CuckooApiUtils.getWallertData(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    WallertInfoBean bean = JSON.parseObject(response.body(), WallertInfoBean.class);
                    data = bean.getData();
                    // Concatenating with "" keeps setText on its text overload rather than the
                    // resource-id one.
                    userCoinTv.setText("" + data.getCoin());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    @Override
    protected void initSet() {

    }


    @OnClick({R.id.withdraw_money_all_tv, R.id.withdraw_money_btn, R.id.withdraw_history_tv, R.id.iv_top_back})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.withdraw_money_all_tv: //提现全部
                // This covers both cases: data not loaded yet, and income missing or empty.
                if (data == null || TextUtils.isEmpty(data.getIncome())) {
                    ToastUtil.showShortToast("您暂时没有钱可以提取");
                    return;
                }
                // The income string is copied into the field unchanged, and the user can still
                // edit it.
                withMoneyEt.setText(data.getIncome());

                break;
            case R.id.withdraw_history_tv: //提现历史
                startActivity(new Intent(WithDrawActivity.this, WithDrawhHistoryActivity.class));
                break;
            case R.id.withdraw_money_btn: //提现
                // Trimming makes input of only spaces count as empty.
                String moneyStr = withMoneyEt.getText().toString().trim();
                if (TextUtils.isEmpty(moneyStr)) {
                    ToastUtil.showShortToast("请输入提现金额");
                    return;
                }

                // An empty list means nothing could be tapped. -1 means the user has not tapped a
                // row.
                if (mRechargePayMenuDataList.size() == 0 || selectPayItemPos == -1) {
                    ToastUtils.showLong("请选择提现方式");
                    return;
                }

                //进行网络请求
                CuckooApiUtils.toWithDraw(CuckooModelUtils.getUserInfoModel().getToken(), withdeawInfoBean.getPay(), withdeawInfoBean.getPay_name(), moneyStr, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The screen closes only when the simple check passes; otherwise it stays
                        // open so the user can retry. The amount is sent as the trimmed string the
                        // user typed, for example "12.50".
                        if (new CuckooApiResultUtils<>().getSimpleCheckResult(response.body())) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the default error handling runs, and the screen stays open.
                        super.onError(response);
                    }
                });

                break;
        }
    }
}
