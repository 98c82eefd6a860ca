package com.torvavex.douyin.login.foundPassword.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.useCodeLogin.presenter.UseCodeRegeistPresenter;
import com.torvavex.douyin.utils.CountDownUtil;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * Sets a new sign-in password with an SMS code: phone, code (sent like the sign-up code), the new
 * password twice. Opened from the sign-in screen to recover a password ("is_change_pass" false)
 * and from the settings to change it (true, the signed-in user's phone is filled in).
 */
public class FoundPasswordActivity extends CuckooBaseActivity {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private EditText etPasswordAgain;
    private TextView tvGetCode;
    private CountDownUtil countDown;
    /**
     * Only its send-code call is used, which needs no view.
     */
    private UseCodeRegeistPresenter presenter = new UseCodeRegeistPresenter(null);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_password;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        tvGetCode = findViewById(R.id.tv_get_code);
        findViewById(R.id.iv_top_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);

        boolean isChangePass = getIntent().getBooleanExtra("is_change_pass", false);
        ((TextView) findViewById(R.id.tv_title)).setText(isChangePass ? "修改密码" : "找回密码");
        if (isChangePass && CuckooModelUtils.getUserInfoModel() != null
                && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getTel())) {
            etPhone.setText(CuckooModelUtils.getUserInfoModel().getTel());
        }
        // 60 s in 1 s steps on the get-code button.
        countDown = new CountDownUtil(60000, 1000, tvGetCode);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_get_code:
                sendCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtil.showShortToast("请输入正确的手机号");
            return;
        }
        presenter.getSendCode(phone);
        countDown.start();
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (phone.length() != 11) {
            ToastUtil.showShortToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("请输入验证码");
            return;
        }
        if (password.length() < 6) {
            ToastUtil.showShortToast("密码不能小于6位");
            return;
        }
        if (!password.equals(etPasswordAgain.getText().toString())) {
            ToastUtil.showShortToast("两次输入的密码不一致");
            return;
        }
        CuckooDialogHelp.showWaitTextDialog(this, "");
        HttpParams params = new HttpParams();
        params.put("tel", phone, new boolean[0]);
        params.put("code", code, new boolean[0]);
        params.put("password", password, new boolean[0]);
        OkGo.<String>post("https://app.example/api/login/find_password").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooDialogHelp.hideWaitDialog();
                if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                    ToastUtil.showShortToast("密码设置成功");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
                ToastUtil.showShortToast("通信错误，请稍后再试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        countDown.cancel();
        super.onDestroy();
    }
}
