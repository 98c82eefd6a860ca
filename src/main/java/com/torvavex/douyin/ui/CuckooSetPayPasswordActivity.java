/*
 * Lets the user set a six-digit pay password, confirmed by a code sent to the phone number stored
 * in the user profile. onCreate binds the views and shows the masked number. It wires the
 * send-code button to the presenter with a 60-second countdown, and makes the confirm button check
 * the inputs before calling changePayPassword. changePayPassword closes the screen on a successful
 * reply. The login-view callbacks required by the base class are left empty.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.login.useCodeLogin.presenter.UseCodeRegeistPresenter;
import com.torvavex.douyin.login.usePasswordLogin.view.UseLoginView;
import com.torvavex.douyin.utils.CountDownUtil;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CuckooSetPayPasswordActivity extends BaseActivity<UseLoginView, UseCodeRegeistPresenter> implements UseLoginView {
    /**
     * Assigned only in initPresenter; the send-code click uses it.
     */
    UseCodeRegeistPresenter mPresenter;
    private CountDownUtil time;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_send_code_btn)
    TextView getSendCodeBtn;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_pay_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields, so this must run before any of them are used below.
        ButterKnife.bind(this);
        String tel = CuckooModelUtils.getUserInfoModel().getTel();
        // Masks the middle digits: "13812345678" shows as "138****5678". A number shorter than 7
        // characters leaves the label unset.
        if (tel.length() >= 7) {
            tvPhoneNum.setText(getString(R.string.Receive_phone_number) + tel.substring(0, 3) + "****" + tel.substring(7, tel.length()));

        }
        // 60000 ms in total with 1000 ms ticks, driving the text of the send-code button.
        time = new CountDownUtil(1000 * 60, 1000, getSendCodeBtn);
        getSendCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getSendPayPasswordCode(CuckooModelUtils.getUserInfoModel().getToken(), CuckooModelUtils.getUserInfoModel().getTel());
                // The countdown starts as soon as the request is sent, whatever the reply.
                time.start();
            }
        });
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure with a toast: password filled,
                // confirmation filled, both exactly 6 characters, both equal after trimming, and
                // code filled. For example, "12345" fails the length check.
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.please_input_password));
                    return;
                }
                if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.please_input_confirm_password));
                    return;
                }
                if (etPassword.getText().toString().length() != 6) {
                    ToastUtil.showShortToast(getString(R.string.pass_length));
                    return;
                }
                if (etConfirmPassword.getText().toString().length() != 6) {
                    ToastUtil.showShortToast(getString(R.string.pass_length));
                    return;
                }
                if (!etPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
                    ToastUtil.showShortToast(getString(R.string.pass_confirm_error));
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.showShortToast( getString(R.string.code_is_not_empty));
                    return;
                }
                // The phone number comes from the stored profile, not from the screen, and the
                // password is sent untrimmed.
                changePayPassword(CuckooModelUtils.getUserInfoModel().getTel(), etPassword.getText().toString(), etCode.getText().toString());
            }
        });
    }

    /**
     * Required by UseLoginView; this screen does not react to login events.
     */
    @Override
    public void openMainPage() {

    }

    @Override
    public void openUserDetailPage() {

    }

    @Override
    public void loginFailure(String s) {

    }

    @Override
    public void febirdAccount() {

    }

    @Override
    public UseCodeRegeistPresenter initPresenter() {
        mPresenter = new UseCodeRegeistPresenter(this);
        return mPresenter;
    }

    //修改
    private void changePayPassword(String tel, String pay_password, String code) {
        // The screen closes only when the result is not null; a failed change leaves it open with
        // no message.
        CuckooApiUtils.changePayPassword(CuckooModelUtils.getUserInfoModel().getToken(), tel, pay_password, code, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils utils = new CuckooApiResultUtils();
                String result = utils.getResult(response.body());
                if (result != null) {
                    finish();
                }
            }
        });
    }

}
