/*
 * Two-step phone replacement screen. In state 1 the number from the "phone" extra is shown masked
 * and locked, a code is sent to it, and the code is checked with codeIsTrue. If the check passes
 * and isNeedUpdatePhone is 0, the screen switches in place to state 2: the field is cleared and
 * unlocked, a new countdown is made, and submitting calls bindPhone, which finishes on success. If
 * isNeedUpdatePhone is 1, it opens CuckooAuthActivity instead. The "state" extra can start the
 * screen directly in state 2.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.login.useCodeLogin.model.GetSendCodeModel;
import com.torvavex.douyin.utils.CountDownUtil;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.StringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class CuckooReplacePhoneActivity extends CuckooBaseActivity {

    @BindView(R.id.top_bar_title_tv)
    TextView topBarTitle;

    @BindView(R.id.replace_phone_tip_ll)
    LinearLayout replacePhoneTipLl;

    @BindView(R.id.replace_phone_tip_num_tv)
    TextView replacePhoneTipNumTv;

    @BindView(R.id.replace_phone_num_et)
    EditText replacePhoneNumEt;

    @BindView(R.id.replace_phone_code_et)
    EditText replacePhoneCodeEt;

    @BindView(R.id.replace_phone_send_code_tv)
    TextView replacePhoneSendCodeTv;

    /**
     * Countdown tied to the send-code text. It is started only after a send succeeds and is
     * replaced when the screen switches to state 2.
     */
    private CountDownUtil time;

    /**
     * Unmasked original number. In state 1 codes are sent to this value, since the field only
     * shows the masked form.
     */
    private String phone;

    //1--验证原手机号码  2--填写新手机号码并绑定
    private int state = 1;


    //0--验证后继续更换手机号  1--验证后跳转到认证页面
    private int isNeedUpdatePhone;

    /**
     * Holds the last intent built by toIntentActivity.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_replace_phone;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        phone = getIntent().getStringExtra("phone");
        state = getIntent().getIntExtra("state", 1);
        isNeedUpdatePhone = getIntent().getIntExtra("isNeedUpdatePhone", 0);
        // 60 * 1000 ms total with a tick every 1000 ms, which gives a 60-second wait on the send
        // button.
        time = new CountDownUtil(60 * 1000, 1000, replacePhoneSendCodeTv);
        // Masked and disabled so that state 1 cannot edit the original number.
        replacePhoneNumEt.setText(StringUtils.toHidePhone(phone));
        replacePhoneNumEt.setEnabled(false);
    }

    @Override
    @OnClick({R.id.top_bar_back_iv, R.id.replace_phone_send_code_tv, R.id.replace_phone_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_iv:
                finish();
                break;
            case R.id.replace_phone_send_code_tv:
                // In state 2 this check catches an empty new-number field. In state 1 the field
                // holds the masked original.
                if (TextUtils.isEmpty(replacePhoneNumEt.getText().toString())) {
                    ToastUtil.showShortToast("请先填写手机号");
                    return;
                }
                //发送验证码
                HashMap<String, Object> old = new HashMap<>();
                if (state == 1) {
                    old.put("tel", phone);
                } else {
                    old.put("tel", replacePhoneNumEt.getText().toString());

                }
                // The countdown starts only in onReqSuccess, so a failed send shows the error
                // toast and leaves the button usable.
                OkGoUtils.postByJson("http://live.example/api/login/send_code", CuckooReplacePhoneActivity.this, old, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
                    @Override
                    public void onReqSuccess(GetSendCodeModel result) {
                        time.start();
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        ToastUtil.showLongToast(errorMsg);
                    }
                });

                break;
            case R.id.replace_phone_btn:
                if (TextUtils.isEmpty(replacePhoneNumEt.getText().toString())) {
                    ToastUtil.showShortToast("请先填写手机号");
                    return;
                }
                if (TextUtils.isEmpty(replacePhoneCodeEt.getText().toString())) {
                    ToastUtil.showShortToast("请先填写验证码");
                    return;
                }
                // State decides whether the submit button verifies the old number or binds the new
                // one.
                if (state == 1) {
                    changePhoneUi();
                } else {
                    bindPhone();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Sends the token, the typed number and the code. The screen finishes only when the simple
     * result check passes; otherwise it stays open.
     */
    private void bindPhone() {
        CuckooApiUtils.bindPhone(CuckooModelUtils.getUserInfoModel().getToken(), replacePhoneNumEt.getText().toString(), replacePhoneCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("bindPhone", response.body());
                if(new CuckooApiResultUtils<>().getSimpleCheckResult(response.body()))
                    finish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Verifies the entered code. The screen advances only when the simple result check passes, and
     * errors are left to the base callback.
     */
    private void changePhoneUi() {
        CuckooApiUtils.codeIsTrue(CuckooModelUtils.getUserInfoModel().getToken(), replacePhoneNumEt.getText().toString(), replacePhoneCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("codeIsTrue", response.body() + "");
                if(new CuckooApiResultUtils<>().getSimpleCheckResult(response.body())) {
                    //0--切换到填写新手机号 其他--跳转
                    if(isNeedUpdatePhone==0) {
                        // The old countdown's onFinish is called before the UI is reset, and a
                        // fresh countdown is built below so the next send waits a full 60 seconds.
                        time.onFinish();
                        topBarTitle.setText("更换手机号");
                        replacePhoneTipLl.setVisibility(View.VISIBLE);
                        replacePhoneTipNumTv.setText("当前绑定手机号为" + phone);
                        replacePhoneSendCodeTv.setText("获取验证码");
                        replacePhoneCodeEt.setText("");
                        replacePhoneNumEt.setText("");
                        replacePhoneNumEt.setEnabled(true);
                        time = new CountDownUtil(60 * 1000, 1000, replacePhoneSendCodeTv);
                        // Set last. From here, sending targets the typed number and the submit
                        // button calls bindPhone.
                        state = 2;
                    }else {
                        // Any non-zero value comes here, but toIntentActivity acts only on 1, so
                        // other values leave the screen unchanged.
                        toIntentActivity();
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    @Override
    protected void initData() {

    }

    /**
     * 跳转到认证页面
     * */
    private void toIntentActivity(){
        // Opens the verification screen and closes this one, so going back does not return to the
        // phone step.
        if(isNeedUpdatePhone==1){
            intent = new Intent(CuckooReplacePhoneActivity.this,CuckooAuthActivity.class);
            startActivity(intent);
            finish();
        }

    }

}
