/*
 * Shows which QQ and WeChat accounts are bound to the signed-in user and lets the user bind,
 * unbind or start real-name verification. On start it reads the user's phone number and fetches
 * the bind info, which fills two name labels. A label holding the placeholder string means no
 * account is bound. Tapping a row with the placeholder runs the third-party login and then the
 * bind request. Tapping a row with a name opens the unbind dialog. Each bind or unbind that
 * succeeds fetches the bind info again, so the labels and the cached data always come from the
 * server.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.AccountBindInfoBean;
import com.torvavex.douyin.bean.IsCertificationBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.CuckooUnBindAccountDilog;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Implements the unbind dialog's listener so the dialog can pass the chosen open id back, which
 * leads to unBindAccount.
 */
public class CuckooAccountSecurityActivity extends CuckooBaseActivity implements CuckooUnBindAccountDilog.UnBindAccountListener {

    @BindView(R.id.account_security_bind_qq_name_tv)
    TextView qqNameTV;
    @BindView(R.id.account_security_bind_wechat_name_tv)
    TextView wechatNameTV;
    /**
     * Phone number of the signed-in user, read once in initData and passed only to the
     * phone-replacement screen.
     */
    private String tel;
    /**
     * Last bind info parsed in getBindAccountInfo. onClick reads the open ids from here, so its
     * value is only as fresh as the most recent successful fetch.
     */
    private AccountBindInfoBean.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_account_security;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        tel = CuckooModelUtils.getUserInfoModel().getTel();
        // The labels stay in their layout state until this asynchronous call returns and fills
        // them.
        getBindAccountInfo();
    }

    @Override
    @OnClick({R.id.top_bar_back_iv, R.id.account_security_bind_wechat_rl, R.id.account_security_bind_qq_rl, R.id.account_security_auth_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_iv:
                finish();
                break;
            case R.id.account_security_bind_wechat_rl:
                // The label text decides the action. Any text other than the placeholder is
                // treated as a bound name and opens the unbind dialog for the WeChat open id; the
                // placeholder starts a WeChat login instead.
                if (!"点击绑定".equals(wechatNameTV.getText().toString()))
                    showUnBindDialog("微信", wechatNameTV.getText().toString(), data.getWechat_name().getOpen_id());
                else
                    clickLoginWechat();
                break;
            case R.id.account_security_bind_qq_rl:
                // Same rule as the WeChat row. For example, when the server returns an empty QQ
                // name, the label shows the placeholder and a tap runs clickLoginQQ rather than
                // the unbind dialog.
                if (!"点击绑定".equals(qqNameTV.getText().toString()))
                    showUnBindDialog("QQ", qqNameTV.getText().toString(), data.getQq_name().getOpen_id());
                else
                    clickLoginQQ();
                break;
            // This row checks the verification state on the server each time instead of using a
            // cached value.
            case R.id.account_security_auth_rl:
                get_is_certification();
                break;
        }
    }

    /**
     * Asks the server for the verification state and branches on its value. 1 shows an
     * already-verified toast and 3 shows the state_apply text. 0 opens CuckooAuthActivity
     * directly. 2 shows a not-passed dialog whose right button opens CuckooAuthActivity. Any other
     * value, or a null result, does nothing.
     */
    private void get_is_certification() {
        CuckooApiUtils.requestIsCertification(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // getResult returns null when the response is not accepted, and the whole branch
                // below is skipped in that case.
                String result = new CuckooApiResultUtils().getResult(response.body());
                if (result != null) {
                    Log.d("lydata",result.toString());
                    IsCertificationBean isCertificationBean = JSON.parseObject(result, IsCertificationBean.class);
                    if (isCertificationBean.getState()==1){
                        ToastUtil.showShortToast("已实名认证");
                    }else if (isCertificationBean.getState()==3){
                        ToastUtil.showShortToast(getString(R.string.state_apply));
                    }else if (isCertificationBean.getState()==0){
                        Intent intent = new Intent(CuckooAccountSecurityActivity.this,CuckooAuthActivity.class);
                        startActivity(intent);
                    }else if (isCertificationBean.getState()==2){

                        // Only the right button leads anywhere; the left button just lets the
                        // dialog close.
                        new ConfirmDialog(CuckooAccountSecurityActivity.this)
                                .setContent(getString(R.string.real_auth_is_not_pass))
                                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                    @Override
                                    public void onClickRight() {
                                        Intent  intent = new Intent(CuckooAccountSecurityActivity.this,CuckooAuthActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onClickLeft() {
                                    }
                                }).show();

                    }

                }
            }
        });
    }

    /**
     * Passes the platform title, the shown name and the open id to the dialog. The open id given
     * here is the one sent back through onUnBindAccountListener.
     */
    private void showUnBindDialog(String title, String accountName, String openId) {
        CuckooUnBindAccountDilog cuckooUnBindAccountDilog = new CuckooUnBindAccountDilog();
        cuckooUnBindAccountDilog.setAccountData(title, accountName, openId);
        cuckooUnBindAccountDilog.show(getSupportFragmentManager(), "CuckooAccountSecurityActivity");
        // The listener is attached right after show; the dialog can only call it after a user
        // action, so it is set in time.
        cuckooUnBindAccountDilog.setUnBindAccountListener(this);
    }

    /**
     * Opens the phone-replacement screen with the stored phone, a fixed state of 1 and the
     * caller's isNeedUpdatePhone flag.
     */
    private void toCertificationPhone(int isNeedUpdatePhone) {
        Intent intent = new Intent(this, CuckooReplacePhoneActivity.class);
        intent.putExtra("phone", tel);
        intent.putExtra("state", 1);
        intent.putExtra("isNeedUpdatePhone", isNeedUpdatePhone);
        startActivity(intent);
    }

    /**
     * 点击QQ登录
     */
    private void clickLoginQQ() {
        // The wait dialog is hidden again in each of the three listener callbacks below.
        CuckooDialogHelp.showWaitTextDialog(this,getString(R.string.authing));
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // Removes the stored QQ authorization first, so each tap asks for a fresh login instead of
        // reusing the last account.
        qq.removeAccount(true);
        // Requests the user profile. The result comes back through the listener's onComplete with
        // the user-info action.
        qq.showUser(null);
        qq.SSOSetting(false);  //设置false表示使用SSO授权方式
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                CuckooDialogHelp.hideWaitDialog();
                // Only the user-info action is handled; other action codes close the wait dialog
                // and stop.
                if (i == Platform.ACTION_USER_INFOR) {

                    PlatformDb platDB = platform.getDb();//获取数平台数据DB
                    //通过DB获取各种数据
                    final String userId = platDB.getUserId();
                    final String city = platDB.get("city");
                    final String gender = platDB.get("gender");
                    final String nickname = platDB.get("nickname");
                    final String userIcon = platDB.getUserIcon();
                    // The profile values are copied into final locals, and the bind request is
                    // then started from the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toBindAccount(CuckooModelUtils.getUserInfoModel().getToken(), 2, userId, nickname, gender, userIcon, city);
                        }
                    });

                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                CuckooDialogHelp.hideWaitDialog();
            }
        });

    }


    /**
     * 点击微信登录
     */
    private void clickLoginWechat() {
        // Same flow as clickLoginQQ without the wait dialog: clear the stored authorization,
        // request the profile, then bind with type 1.
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        wx.removeAccount(true);
        wx.showUser(null);
        wx.SSOSetting(false);  //设置false表示使用SSO授权方式
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only a completed user-info action leads to binding; errors and cancels are
                // ignored.
                if (i == Platform.ACTION_USER_INFOR) {

                    PlatformDb platDB = platform.getDb();//获取数平台数据DB
                    //通过DB获取各种数据
                    final String userId = platDB.getUserId();
                    final String city = platDB.get("city");
                    final String gender = platDB.get("gender");
                    final String nickname = platDB.get("nickname");
                    final String userIcon = platDB.getUserIcon();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toBindAccount(CuckooModelUtils.getUserInfoModel().getToken(), 1, userId, nickname, gender, userIcon, city);
                        }
                    });

                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }


    /**
     * QQ，微信绑定账号
     *
     * @param type 1微信 2 QQ
     */
    private void toBindAccount(String token, int type, String openId, String nickName, String gender, String avatar, String city) {
        // Sends the platform profile to the server. It refreshes the bind info only when the
        // simple result check passes, so the labels change only after the server has accepted the
        // bind. Type follows the javadoc, for example 2 when called from the QQ flow.
        CuckooApiUtils.toBindQQOrWechat(token, type, openId, nickName, gender, avatar, city, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                boolean isSuccess = cuckooApiResultUtils.getSimpleCheckResult(response.body());
                if (isSuccess)
                    getBindAccountInfo();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * 解绑QQ或者微信账号
     */
    private void unBindAccount(String openId) {
        // Unbinds the given open id and then fetches the bind info again, so the label goes back
        // to the placeholder only if the server confirms.
        CuckooApiUtils.unBindQQOrWechat(CuckooModelUtils.getUserInfoModel().getToken(), openId,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                boolean isSuccess = cuckooApiResultUtils.getSimpleCheckResult(response.body());
                if (isSuccess)
                    getBindAccountInfo();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 获取绑定账号信息
     */
    private void getBindAccountInfo() {
        CuckooApiUtils.getBindQQOrWechatInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                // s is used only as a gate. The full raw body is parsed below, not s.
                String s = cuckooApiResultUtils.getResult(response.body());
                if (s != null) {
                    // Gson parses the whole body, so the bean's data field matches the response's
                    // data object.
                    AccountBindInfoBean accountBindInfoBean = new Gson().fromJson(response.body(), AccountBindInfoBean.class);
                    data = accountBindInfoBean.getData();
                    // An empty or null name maps to the placeholder. This is the same string
                    // onClick compares against, so the two must stay identical.
                    if (!TextUtils.isEmpty(data.getQq_name().getName()))
                        qqNameTV.setText(data.getQq_name().getName());
                    else
                        qqNameTV.setText("点击绑定");
                    if (!TextUtils.isEmpty(data.getWechat_name().getName()))
                        wechatNameTV.setText(data.getWechat_name().getName());
                    else
                        wechatNameTV.setText("点击绑定");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Called by the unbind dialog with the open id it was given in showUnBindDialog.
     */
    @Override
    public void onUnBindAccountListener(String openId) {
        unBindAccount(openId);
    }
}
