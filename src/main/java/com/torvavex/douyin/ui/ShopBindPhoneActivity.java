/*
 * Screen where the user enters a phone number, requests a verification code and then binds the
 * number to their account. initView hides the shared top bar and prepares a countdown tied to the
 * send-code text. The send-code click posts the number and starts that countdown only when the
 * request succeeds. The OK click checks that both inputs are filled and then calls bindPhone,
 * which closes the screen only when the server result passes the simple check.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class ShopBindPhoneActivity extends CuckooBaseActivity {


    @BindView(R.id.replace_phone_num_et)
    EditText replacePhoneNumEt;
    @BindView(R.id.replace_phone_code_et)
    EditText replacePhoneCodeEt;
    @BindView(R.id.replace_phone_send_code_tv)
    TextView replacePhoneSendCodeTv;
    /**
     * Created in initView and started only from the send-code success callback, so it never runs
     * unless a code request has succeeded.
     */
    private CountDownUtil time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_bind_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // The countdown gets the values 60000 and 1000 together with the send-code TextView that
        // it drives.
        time = new CountDownUtil(60 * 1000, 1 * 1000, replacePhoneSendCodeTv);
    }

    @Override
    protected void initSet() {

    }

    /**
     * Single handler for the send-code text, the OK button and the top-bar back icon; the binding
     * class routes all three here.
     */
    @Override
    @OnClick({R.id.replace_phone_send_code_tv, R.id.btn_ok, R.id.top_bar_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.replace_phone_send_code_tv:
                // Only an empty field is rejected; any non-empty text is sent as the phone number
                // without format checks.
                if (TextUtils.isEmpty(replacePhoneNumEt.getText().toString())) {
                    ToastUtil.showShortToast("请先填写手机号");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("tel", replacePhoneNumEt.getText().toString());
                // The number travels as the "tel" key of a JSON body. On failure the server's
                // message is shown and the countdown stays idle, so the user can request again.
                OkGoUtils.postByJson("http://live.example/api/login/send_code", this, map, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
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
            case R.id.btn_ok:
                if (TextUtils.isEmpty(replacePhoneNumEt.getText().toString())) {
                    ToastUtil.showShortToast("请先填写手机号");
                    return;
                }
                // Both the number and the code must be non-empty before bindPhone runs; each
                // missing field gets its own toast and stops the click.
                if (TextUtils.isEmpty(replacePhoneCodeEt.getText().toString())) {
                    ToastUtil.showShortToast("请先填写验证码");
                    return;
                }
                bindPhone();
                break;
            case R.id.top_bar_back_iv:
                finish();
                break;
        }
    }

    /**
     * Sends the stored user's token, the phone number and the code. A response that fails
     * getSimpleCheckResult leaves the screen open with the entered values.
     */
    private void bindPhone() {
        CuckooApiUtils.bindPhone(CuckooModelUtils.getUserInfoModel().getToken(), replacePhoneNumEt.getText().toString(), replacePhoneCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("bindPhone",response.body());
                CuckooApiResultUtils<String> cuckooApiResultUtils=new CuckooApiResultUtils<>();
                if (cuckooApiResultUtils.getSimpleCheckResult(response.body())){
                    finish();
                }
            }

            // Only the default StringCallback error handling runs here, so a network error closes
            // nothing and shows no message from this class.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }


    /**
     * Opens this screen from any Context.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,ShopBindPhoneActivity.class));
    }
}
