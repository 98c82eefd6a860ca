/*
 * Handles the session around login and logout: signing in to the Tencent IM service, finishing a
 * password login, and tearing everything down on logout. getIMSignLogin first stores the VIP
 * expiry and clears the video record. If the app's init data has IM enabled, it fetches an IM
 * signature and logs in to IM before saving the token; with IM disabled, it saves the token
 * straight away. Every outcome hides the wait dialog, and success sends registered users to the
 * main page and all others to the detail page. loginOut removes the push alias, clears stored user
 * data and preferences, logs out of IM and restarts at the login screen.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.usePasswordLogin.view.UseLoginView;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooGetQSign;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class CuckooLoginUtils {

    /**
     * 登录IM
     */
    public static void logIM() {
        // Reads the stored user. The IM identity is the uid with a "bugu_" prefix, the same form
        // getIMSignLogin uses, signed with the stored sig.
        UserInfoBean cuckooUserInfoModel = CuckooModelUtils.getUserInfoModel();
        TIMManager.getInstance().login("bugu_" + cuckooUserInfoModel.getUid(), cuckooUserInfoModel.getSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                LogUtils.d("登录IM失败 error:" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("登錄騰訊云IM成功！");
            }
        });
    }

    public static void getIMSignLogin(UserInfoBean result, UseLoginView mLoginView) {

        //更新vip过期时间
        SharedPerferenceUtil.saveVipTime(result.getVip_time()+"");
        // The saved video record is reset at each login.
        SharedPerferenceUtil.saveVideoRecord("");
        // IM is used only when the server's init flag equals 1. Any other value takes the branch
        // that saves the token without an IM login.
        if (CuckooApplication.getInitBean().getIs_open_im() == 1) {
            CuckooApiUtils.requestGetIMSign(result.getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                    String result1 = cuckooApiResultUtils.getResult(response.body());
                    if (result1 != null) {
                        CuckooGetQSign model = JSON.parseObject(result1, CuckooGetQSign.class);
                        TIMManager.getInstance().login("bugu_" + result.getUid(),
                                model.getSig(),
                                new TIMCallBack() {
                                    @Override
                                    public void onSuccess() {

                                        // The token and sig are saved only after IM login
                                        // succeeds, so an IM failure leaves no token saved from
                                        // this attempt.
                                        SharedPerferenceUtil.saveToken(result.getToken());
                                        SharedPerferenceUtil.saveLoginSig(model.getSig());
                                        CuckooDialogHelp.hideWaitDialog();
                                        // "1" marks a registered user. Only that branch stores the
                                        // full user record, with the new sig, in SaveData and
                                        // registers the push alias under its id.
                                        if ("1".equals(result.getIsregister())) {
                                            result.setSig(model.getSig());
                                            SaveData.getInstance().saveData(result);
                                            //启动推送服务
                                            PushAgent.getInstance(CuckooApplication.getInstance()).addAlias(SaveData.getInstance().getId(), "buguniao", new UTrack.ICallBack() {
                                                @Override
                                                public void onMessage(boolean isSuccess, String message) {
                                                    LogUtils.i("umeng推送添加别名：" + isSuccess + "---" + message);
                                                }
                                            });
                                            //登录



                                            mLoginView.openMainPage();
                                        } else {

                                            // Users who are not registered yet go to the detail
                                            // page without their record being saved.
                                            mLoginView.openUserDetailPage();
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        CuckooDialogHelp.hideWaitDialog();
                                        ToastUtil.showLongToast("IM login error:" + desc);
                                    }
                                });
                    } else {
                        // A non-success sign result only hides the dialog, with no message.
                        CuckooDialogHelp.hideWaitDialog();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    CuckooDialogHelp.hideWaitDialog();
                    ToastUtil.showLongToast("IM sign error");
                }
            });
        } else {
            // Without IM no sig is fetched, so only the token is saved and no login sig is stored.
            SharedPerferenceUtil.saveToken(result.getToken());
            CuckooDialogHelp.hideWaitDialog();
            if ("1".equals(result.getIsregister())) {
                SaveData.getInstance().saveData(result);
                //启动推送服务
                PushAgent.getInstance(CuckooApplication.getInstance()).addAlias(SaveData.getInstance().getId(), "buguniao", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        LogUtils.i("umeng推送添加别名：" + isSuccess + "---" + message);
                    }
                });
                //登录
                mLoginView.openMainPage();
            } else {

                mLoginView.openUserDetailPage();
            }
        }

    }

    public static void loginOut(Context context) {
        // The alias is removed before the user data is cleared, because it is keyed by the id that
        // SaveData still holds at this point.
        PushAgent.getInstance(context).deleteAlias(SaveData.getInstance().getId(), "buguniao", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtils.i("umeng推送删除别名：" + isSuccess + "---" + message);
            }
        });
        CuckooModelUtils.deleteUserInfoModel();
        CuckooApplication.getInstance().setIsLogin(false);
        SharedPerferenceUtil.clear(context);
        // No callback is passed, so the result of the IM logout is ignored.
        TIMManager.getInstance().logout(null);
        Intent intent = new Intent(context, UsePasswordLoginActivity.class);
        // NEW_TASK lets this start from a non-activity context. CLEAR_TASK drops the whole back
        // stack, so the user cannot go back into logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

    }
}
