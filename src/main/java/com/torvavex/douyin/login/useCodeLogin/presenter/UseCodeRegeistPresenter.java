/*
 * Presenter for the phone verification code screen: it requests SMS codes, registers accounts and
 * logs in by code, then hands the returned user data on to IM login. The two code senders post
 * JSON through OkGoUtils and give feedback only on failure. Registration and code login call OkGo
 * directly with form parameters, unwrap the reply with CuckooApiResultUtils and hide the wait
 * dialog on every outcome. On a non-null result they parse a UserInfoBean and pass it to
 * doLoginIM, which uses the view stored at construction.
 */
package com.torvavex.douyin.login.useCodeLogin.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.useCodeLogin.model.GetSendCodeModel;
import com.torvavex.douyin.login.usePasswordLogin.view.UseLoginView;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class UseCodeRegeistPresenter extends BasePresenter<UseLoginView> {

    /**
     * View kept by this presenter; doLoginIM passes it to CuckooLoginUtils.getIMSignLogin together
     * with the parsed user.
     */
    UseLoginView mLoginView;

    public UseCodeRegeistPresenter(UseLoginView mLoginView) {
        this.mLoginView = mLoginView;
    }

    /**
     * @param phone 手机号码
     */
    public void getSendCode(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        // Posts the number as JSON under the key "tel"; the success callback has no body, so the
        // user sees feedback only when the request fails, as a long toast with the error message.
        OkGoUtils.postByJson("http://app.example/api/login/send_code", this, params, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
            @Override
            public void onReqSuccess(GetSendCodeModel model) {

            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }
        });
    }

    /**
     * 发送支付密码验证码
     */
    public void getSendPayPasswordCode(String token, String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        params.put("token", token);
        // Same flow as getSendCode, but the JSON also carries the token under "token".
        OkGoUtils.postByJson("http://app.example/api/login/send_code_pay_pass", this, params, GetSendCodeModel.class, new ReqCallBack<GetSendCodeModel>() {
            @Override
            public void onReqSuccess(GetSendCodeModel model) {
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }
        });
    }


    /**
     * 注册账号
     *
     * @param tel    手机号码
     * @param code   验证码
     * @param invite 邀请码
     */
    public void regeistAccount(String tel,
                               String code,
                               String password,
                               String invite) {

        HttpParams params = new HttpParams();
        // The empty boolean array passes no replace flag, so OkGo's default handling for repeated
        // keys applies; the same pattern is used for every parameter here.
        params.put("tel", tel, new boolean[0]);
        params.put("code", code, new boolean[0]);
        params.put("password", password, new boolean[0]);
        params.put("invite_code", invite, new boolean[0]);

        // A form POST over https, unlike the other requests in this class, which use plain http.
        OkGo.<String>post("https://app.example/api/login/registered").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetUserInfo", response.body());
                // A null result from CuckooApiResultUtils takes the else branch, which only closes
                // the wait dialog and shows no message.
                String body = new CuckooApiResultUtils<String>().getResult(response.body());
                if (body != null) {
                    CuckooDialogHelp.hideWaitDialog();
                    ToastUtil.showShortToast("注册成功");
                    // The success toast is shown before the body is parsed into a UserInfoBean, so
                    // it appears even if IM login later fails.
                    UserInfoBean model = JSON.parseObject(body, UserInfoBean.class);
                    doLoginIM(model);
                } else {
                    CuckooDialogHelp.hideWaitDialog();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network or HTTP failures leave the dialog open until this handler hides it after
                // a generic error toast.
                super.onError(response);
                ToastUtil.showShortToast("通信错误，请稍后再试");
                CuckooDialogHelp.hideWaitDialog();
            }
        });

    }


    /**
     * 验证码登陆
     *
     * @param tel         手机号码
     * @param code        验证码
     * @param invite_code 邀请码
     */
    public void codeLogin(String tel,
                          String code,
                          String invite_code) {

        HttpParams params = new HttpParams();
        params.put("tel", tel, new boolean[0]);
        params.put("code", code, new boolean[0]);
        params.put("invite_code", invite_code, new boolean[0]);

        // Unlike registration, code login sends tel, code and invite_code as query parameters of a
        // GET request.
        OkGo.<String>get("http://app.example/api/login/check_code").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = new CuckooApiResultUtils<String>().getResult(response.body());
                if (body != null) {
                    CuckooDialogHelp.hideWaitDialog();
                    ToastUtil.showShortToast("登录成功");
                    UserInfoBean model = JSON.parseObject(body, UserInfoBean.class);
                    doLoginIM(model);
                } else {
                    CuckooDialogHelp.hideWaitDialog();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showShortToast("通信错误，请稍后再试");
                CuckooDialogHelp.hideWaitDialog();
            }
        });

    }

    /**
     * 获取IM签名并登录IM
     */
    public void doLoginIM(UserInfoBean model) {
        // The second step of both registration and code login; it runs only after the server has
        // returned a parsed user.
        CuckooLoginUtils.getIMSignLogin(model, mLoginView);
    }


}
