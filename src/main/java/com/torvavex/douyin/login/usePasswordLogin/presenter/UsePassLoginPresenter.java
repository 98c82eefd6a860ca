/*
 * Drives password login and third-party login for a login screen and reports each outcome to the
 * UseLoginView given at construction. Both entry points send the user's credentials to a server,
 * map the reply to a UserInfoBean, and branch on its open flag. A reply whose open is "2" goes to
 * febirdAccount. Any other reply goes to doLoginIM, which hands the bean and the view to
 * CuckooLoginUtils. Only the password path stores the returned token first.
 */
package com.torvavex.douyin.login.usePasswordLogin.presenter;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.usePasswordLogin.view.UseLoginView;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class UsePassLoginPresenter extends BasePresenter<UseLoginView> {

    /**
     * View that every network callback reports to; it is set once in the constructor and read from
     * the async callbacks.
     */
    UseLoginView mLoginView;

    public UsePassLoginPresenter(UseLoginView view) {
        this.mLoginView = view;
    }

    /**
     * Posts tel and password as JSON to the password-login endpoint and expects a UserInfoBean
     * back through ReqCallBack.
     */
    public void checkPassword(String phone, String password) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        params.put("password", password);
        OkGoUtils.postByJson("https://app-server.example/api/login/pass_login", this, params, UserInfoBean.class, new ReqCallBack<UserInfoBean>() {
            @Override
            public void onReqSuccess(UserInfoBean result) {
                // Hides the wait dialog before branching, so it is closed whether the account is
                // flagged or login goes on.
                CuckooDialogHelp.hideWaitDialog();
                // The account check runs first: when open is "2", the view is told and the method
                // returns, so no token is saved and IM login never starts.
                if ("2".equals(result.getOpen())) {
                    mLoginView.febirdAccount();
                    return;
                }
                // Stores the token before the IM step, so later requests made during or after IM
                // login can read it.
                SharedPerferenceUtil.saveToken(result.getToken());
                doLoginIM(result);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                mLoginView.loginFailure(errorMsg);
            }
        });
    }

    /**
     * Third-party login: sends the external open id, invite code, login type and the location held
     * on the application instance as query parameters of a GET.
     */
    public void otherLogin(String openId, String inviteCode, String loginType) {
        HttpParams params = new HttpParams();
        params.put("open_id", openId);
        params.put("invite_code", inviteCode);
        params.put("login_type", loginType);
        params.put("longitude", CuckooApplication.getInstance().lng);
        params.put("latitude", CuckooApplication.getInstance().lat);
        OkGo.<String>get("https://app-server.example/api/login/new_other_login")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // CuckooApiResultUtils unwraps the response body; a null result means no
                        // usable payload.
                        String result = new CuckooApiResultUtils<>().getResult(response.body());
                        if (result != null) {
                            UserInfoBean userInfoModel = JSON.parseObject(result, UserInfoBean.class);
                            if ("2".equals(userInfoModel.getOpen())) {
                                mLoginView.febirdAccount();
                            } else {
                                doLoginIM(userInfoModel);
                            }
                        } else {
                            // When the payload is empty, only the dialog is closed and the view
                            // gets no callback.
                            CuckooDialogHelp.hideWaitDialog();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        CuckooDialogHelp.hideWaitDialog();
                        Throwable e = response.getException();
                        // Passes the exception message to the view, or null when the response
                        // carries no exception.
                        mLoginView.loginFailure(e != null ? e.getMessage() : null);
                    }
                });
    }

    /**
     * Shared final step for both login paths; the view is passed along so CuckooLoginUtils can
     * report back to the same screen.
     */
    public void doLoginIM(UserInfoBean model) {
        CuckooLoginUtils.getIMSignLogin(model, mLoginView);
    }

}
