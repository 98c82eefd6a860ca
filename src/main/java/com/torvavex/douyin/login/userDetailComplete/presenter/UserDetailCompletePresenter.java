/*
 * Sends the completed profile to the server and, on success, stores the returned user record
 * locally, registers a push alias for the user and hands control back to the view. The request
 * body is the six profile fields plus the stored token, posted as JSON. On success, the wait
 * dialog is hidden, the stored sig and token are copied onto the response bean, and the bean is
 * saved. Only after that does the alias call read the saved id and the view open the main page. On
 * failure, the error text is shown as a long toast and the wait dialog is hidden.
 */
package com.torvavex.douyin.login.userDetailComplete.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.login.userDetailComplete.view.UserDetailCompleteView;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;

public class UserDetailCompletePresenter extends BasePresenter<UserDetailCompleteView> {
    /**
     * Set only by the constructor; both request callbacks reach the screen through this field.
     */
    UserDetailCompleteView mLoginView;

    public UserDetailCompletePresenter(UserDetailCompleteView userDetailCompleteView) {
        mLoginView=userDetailCompleteView;
    }


    public void edit_userinfo(String headpic,String nickname,String birthday,int sex,int province,int city){
        HashMap<String, Object> map = new HashMap<>();
        map.put("headpic",headpic);
        map.put("nickname", nickname);
        map.put("birthday", birthday);
        map.put("sex", sex);
        map.put("province", province);
        map.put("city", city);
        map.put("token", SharedPerferenceUtil.getToken());
        // The callback runs after the response arrives, so anything after this call in
        // edit_userinfo cannot rely on the result.
        OkGoUtils.postByJson("https://server.example/api/login/edit_userinfo",this, map, UserInfoBean.class, new ReqCallBack<UserInfoBean>() {
            @Override
            public void onReqSuccess(final UserInfoBean bean) {
               CuckooDialogHelp.hideWaitDialog();
               // The sig and token from preferences are written onto the bean before saving, so
               // the stored record carries the current session values.
               bean.setSig(SharedPerferenceUtil.getLoginSig());
                bean.setToken(SharedPerferenceUtil.getToken());
                SaveData.getInstance().saveData(bean);
                //设置友盟的别名--用户ID
                PushAgent.getInstance(CuckooApplication.getInstance()).addAlias(SaveData.getInstance().getId(), "buguniao", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        LogUtils.i("umeng推送添加别名："+b+"---"+s);
                    }
                });
                mLoginView.openMainPage();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // The wait dialog is closed on failure too; the view is not notified, so the user
                // stays on this screen.
                ToastUtil.showLongToast(errorMsg);
                CuckooDialogHelp.hideWaitDialog();
            }
        });

    }

}
