/*
 * Lets the user transfer an amount to another account named by phone number, confirmed with a
 * payment password. On start, initData calls get_transfer to show the available balance and a tip
 * with the upper limit. The submit button checks that all three inputs are filled and only then
 * passes them to add_transfer. A reply with status 200 shows a success toast and closes the
 * screen; any other status shows the server's msg if it has one.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooVipPaySelectAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.BindUptBankBean;
import com.torvavex.douyin.bean.TransferBackData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooTransferAccountsActivity extends CuckooBaseActivity {


    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_transfer_accounts)
    TextView tvTransferAccounts;
    @BindView(R.id.tv_use_num)
    TextView tvUseNum;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private List<String> list = new ArrayList<>();

    private CuckooVipPaySelectAdapter adapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once the base onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_transfer_accounts;
    }

    @Override
    protected void initView() {
        // The shared top bar is hidden; this layout supplies its own back button, which only
        // finishes the activity.
        getTopBar().setVisibility(View.GONE);
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTransferAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: amount, phone number, password. The first empty one
                // shows its toast, and nothing is sent.
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.transfer_num_can_not_empty));
                } else if (TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.payee_phone_num_can_not_empty));
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.pay_pass_can_not_empty));

                } else {
                    // The amount is sent as coin and the phone number as username.
                    add_transfer(etNum.getText().toString(), etPhoneNum.getText().toString(), etPassword.getText().toString());
                }

            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        get_transfer();
    }

    /**
     * 内部转账提交
     */
    private void add_transfer(String coin, String username, String password) {
        CuckooApiUtils.add_transfer(CuckooModelUtils.getUserInfoModel().getToken(), coin, username, password, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw body is parsed directly, without the result helper, and only status 200
                // counts as success; any other status closes nothing and shows the server message.
                BindUptBankBean bindUptBankBean = JSON.parseObject(response.body(), BindUptBankBean.class);
                if (bindUptBankBean.getStatus() == 200) {
                    ToastUtil.showShortToast(getString(R.string.Successful_transfer_submission));
                    finish();
                } else {
                    // The message is read from the raw body as a plain JSON object. A missing or
                    // empty msg shows no toast, and the screen stays open.
                    String msg = JSON.parseObject(response.body()).getString("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showShortToast(msg);
                    }
                }
            }
        });
    }

    /**
     * 内部转账信息获取
     */
    private void get_transfer() {
        CuckooApiUtils.get_transfer(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When getResult returns null, both text views are left as they were.
                String body = new CuckooApiResultUtils<String>().getResult(response.body());
                if (body != null) {
                    TransferBackData transferBackData = JSON.parseObject(body, TransferBackData.class);
                    // Available balance is shown exactly as the server's income string.
                    tvUseNum.setText(transferBackData.getIncome());
                    // The tip is the localized hint, then the limit, then a full-width exclamation
                    // mark, so a limit of 500 reads as the hint followed by 500 and the mark.
                    tvTips.setText(getString(R.string.transfer_hint_msg) + transferBackData.getInternal_transfer_high() + "！");
                }
            }
        });
    }
}
