/*
 * Shows the user's wallet and links to the payment-binding, recharge and withdraw screens. Each
 * time the screen resumes it requests wallet data with the stored user token, writes the coin
 * balance and the withdrawable income into the text views, and shows the bind view only when
 * is_pay is not "1". The parsed data is kept in a field that the click handler reads to decide
 * whether withdrawal may start and to pass on to the withdraw screen. Tapping withdraw before the
 * first successful response does nothing.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.WallertInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class WallertActivity extends CuckooBaseActivity {

    @BindView(R.id.rechange_user_info_coin_tv)
    TextView userCoinTv;
    @BindView(R.id.wallert_money_withdraw_tv)
    TextView withDrawCoinTv;
    @BindView(R.id.wallert_bind_alipay_tv)
    TextView bindAliPayTv;
    private Intent intent;
    /**
     * Last parsed wallet data. It is null until the first successful response and is replaced by
     * each later one, so the withdraw click always sees the newest values.
     */
    private WallertInfoBean.DataBean data;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallert;
    }

    @Override
    protected void initView() {
        // The base top bar is hidden, so this layout's own iv_top_back view handles going back.
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次回到页面都重新加载钱包数据
        initData();
    }

    @Override
    protected void initData() {
        // The request is asynchronous, and the views change only inside the callback. Each resume
        // issues a fresh request.
        CuckooApiUtils.getWallertData(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed only when the result helper returns non-null. Otherwise the
                // views keep whatever they showed before.
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    WallertInfoBean bean = JSON.parseObject(response.body(),WallertInfoBean.class);
                    data = bean.getData();
                    // Concatenating with "" forces the CharSequence overload of setText. With a
                    // bare int, setText would treat the number as a resource id.
                    userCoinTv.setText("" + data.getCoin());
                    withDrawCoinTv.setText("可提现金额 ¥" + data.getIncome());
                    // Only the exact string "1" hides the bind view. "0", any other value or null
                    // shows it.
                    if ("1".equals(data.getIs_pay())) {
                        bindAliPayTv.setVisibility(View.GONE);
                    }else {
                        bindAliPayTv.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Only the default error handling runs, so the views and data keep their previous
                // values.
                super.onError(response);
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @OnClick({R.id.wallert_bind_alipay_tv, R.id.wallert_rechange_tv, R.id.wallert_withdraw_tv, R.id.iv_top_back})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.wallert_bind_alipay_tv:
                // The single intent field is reused for every navigation target.
                intent = new Intent(this, BindAliPayActivity.class);
                startActivity(intent);
                break;
            case R.id.wallert_rechange_tv:
                intent = new Intent(this, CuckooRechangeActivity.class);
                startActivity(intent);
                break;
            case R.id.wallert_withdraw_tv:
                // Without loaded data nothing happens; otherwise only "0" blocks withdrawal here and
                // any other value opens the withdraw screen with the current data.
                if (data == null) {
                    return;
                }
                if("0".equals(data.getIs_pay())) {
                    ToastUtil.showShortToast("请先绑定支付方式");
                    return;
                }
                intent = new Intent(this, WithDrawActivity.class);
                // The whole data object travels as an extra under "data". The withdraw screen
                // reads it back with getSerializableExtra and takes the pay fields for its request
                // from it.
                intent.putExtra("data", data);
                startActivity(intent);
                break;
        }
    }
}
