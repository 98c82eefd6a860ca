/*
 * Lets a user sign in with a phone number and password, or through QQ, WeChat or Weibo
 * authorization, then routes to the next screen based on the result. The click handlers check the
 * input or start platform authorization, then hand the credentials to UsePassLoginPresenter. The
 * presenter reports back through the UseLoginView callbacks, which close the wait dialog and open
 * the main page, the profile-completion page or a ban dialog. At startup, an OpenInstall lookup
 * may fill in an invite code that is later sent with every third-party login.
 */
package com.torvavex.douyin.login.usePasswordLogin.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.bean.OpenInstallBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.CuckooForbidLoginDialog;
import com.torvavex.douyin.login.foundPassword.view.FoundPasswordActivity;
import com.torvavex.douyin.login.useCodeLogin.UseCodeLoginActivity;
import com.torvavex.douyin.login.useCodeLogin.view.UseCodeRegeistActivity;
import com.torvavex.douyin.login.usePasswordLogin.presenter.UsePassLoginPresenter;
import com.torvavex.douyin.login.userDetailComplete.view.UserDetailCompleteActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;
import com.tencent.qcloud.xiaoshipin.common.utils.TCUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as both the view for its own presenter and a FriendshipMessageView, but only the login view
 * callbacks do any work.
 */
public class UsePasswordLoginActivity extends BaseActivity<UseLoginView, UsePassLoginPresenter>
        implements UseLoginView, FriendshipMessageView {

    @BindView(R.id.back_to_code_login)
    ImageView backToCodeLogin;
    @BindView(R.id.login_pwd_can_sea_tv)
    ImageView pwdCanSeaIv;
    @BindView(R.id.found_pass_btn)
    TextView foundPassBtn;
    @BindView(R.id.tel_no_edit)
    EditText telNoEdit;
    @BindView(R.id.password_edit)
    EditText passwordEdit;
    /**
     * Set in initPresenter and used by clickLogin and doPlatLogin, so those two rely on the base
     * class having called initPresenter first.
     */
    private UsePassLoginPresenter mPresenter;
    /**
     * Shared by the navigation helpers and overwritten on each use, so it only ever holds the most
     * recently started intent.
     */
    private Intent intent;
    /**
     * Filled asynchronously by the OpenInstall callback and stays null until that callback parses
     * a bean, so a quick third-party login can send null.
     */
    private String invite_code;
    /**
     * Starts false, meaning the password is masked; clickShowPwd flips it on each tap.
     */
    private boolean isOpenEye;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);                          // 设置状态栏全透明
        QMUIStatusBarHelper.setStatusBarLightMode(this);                // 状态栏字体改为深色
        // Asks OpenInstall for the install parameters; the data string is JSON parsed into
        // OpenInstallBean.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                appData.getChannel();
                String data = appData.getData();
                OpenInstallBean openInstallBean = new Gson().fromJson(data, OpenInstallBean.class);
                // Gson returns null when the data string carries no JSON, so the invite code is
                // only set when parsing yields a bean.
                if (openInstallBean != null) {
                    invite_code = openInstallBean.getInvite_code();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_pwd_login;
    }

    @Override
    public UsePassLoginPresenter initPresenter() {
        mPresenter = new UsePassLoginPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.login_btn, R.id.iv_qq_login, R.id.iv_wechat_login, R.id.login_to_regeist_tv,
            R.id.iv_weibo_login, R.id.code_login_btn, R.id.login_pwd_can_sea_tv,R.id.found_pass_btn,
            R.id.regeist_rules_one,R.id.regeist_rules_two})
    @Override
    public void onClick(View view) {
        // The base handler runs first for every click, and the switch then dispatches by view id;
        // ids not listed are ignored here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.login_btn:
                clickLogin();
                break;
            case R.id.iv_qq_login:
                clickLoginQQ();
                break;
            case R.id.iv_wechat_login:
                clickLoginWechat();
                break;
            case R.id.iv_weibo_login:
                clickLoginWeibo();
                break;
            case R.id.login_to_regeist_tv:
                clickPwdReg();
                break;
            case R.id.code_login_btn:
                clickCodeLogin();
                break;
            case R.id.login_pwd_can_sea_tv:
                clickShowPwd();
                break;
            case R.id.found_pass_btn:
                clickFindPwd();
                break;
            // Both agreement links open the same agreement URL from the cached init data, titled
            // with the user-agreement string.
            case R.id.regeist_rules_one:
                //用户协议
                CuckooWebViewActivity.openH5Activity(UsePasswordLoginActivity.this,
                        false, getString(R.string.user_aggreement),
                        InitBean.getInitData().getAgreement_url());
                break;
            case R.id.regeist_rules_two:
                //用户协议
                CuckooWebViewActivity.openH5Activity(UsePasswordLoginActivity.this,
                        false, getString(R.string.user_aggreement),
                        InitBean.getInitData().getAgreement_url());
                break;
        }
    }

    //进入验证码注册界面
    private void clickPwdReg() {
        intent = new Intent(UsePasswordLoginActivity.this, UseCodeRegeistActivity.class);
        startActivity(intent);
    }

    //进入验证码登录界面
    private void clickCodeLogin() {
        intent = new Intent(UsePasswordLoginActivity.this, UseCodeLoginActivity.class);
        startActivity(intent);
    }

    //点击显示密码
    private void clickShowPwd() {
        // Swapping the transformation method shows or masks the text, and the eye icon is updated
        // to match the new state.
        if (!isOpenEye) {
            isOpenEye = true;
            pwdCanSeaIv.setImageResource(R.mipmap.password_cat_sea_iv);
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // The cursor is moved to the end after the swap so typing continues after the existing
            // text; the call is skipped when the field is empty.
            if (!TextUtils.isEmpty(passwordEdit.getText().toString())) {
                passwordEdit.setSelection(passwordEdit.getText().toString().length());
            }
        } else {
            isOpenEye = false;
            pwdCanSeaIv.setImageResource(R.mipmap.password_cat_not_sea_iv);
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            if (!TextUtils.isEmpty(passwordEdit.getText().toString())) {
                passwordEdit.setSelection(passwordEdit.getText().toString().length());
            }
        }
    }

    //点击登陆
    private void clickLogin() {
        // Checks run in order and stop at the first failure, so only one toast appears; for
        // example, an empty phone with a 3-character password only reports the empty phone.
        if (TextUtils.isEmpty(telNoEdit.getText().toString())) {
            ToastUtil.showShortToast("手机号不可为空");
            return;
        }
        if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
            ToastUtil.showShortToast("密码不可为空");
            return;
        }
        if (!TCUtils.isPhoneNumValid(telNoEdit.getText().toString())) {
            ToastUtil.showShortToast("手机号不合法");
            return;
        }
        // Only a minimum length is enforced: "12345" is rejected and "123456" passes, with no
        // upper limit.
        if (passwordEdit.getText().toString().length() < 6) {
            ToastUtil.showShortToast("密码不能小于6位");
            return;
        }
        // The wait dialog opens before the request and is closed by loginFailure, openMainPage or
        // febirdAccount when the presenter answers.
        CuckooDialogHelp.showWaitTextDialog(UsePasswordLoginActivity.this, getString(R.string.logining));
        mPresenter.checkPassword(telNoEdit.getText().toString(), passwordEdit.getText().toString());
    }

    //点击找回密码
    private void clickFindPwd() {
        intent = new Intent(this, FoundPasswordActivity.class);
        // Passes false under "is_change_pass" so FoundPasswordActivity can tell this launch apart
        // from other callers of the same screen.
        intent.putExtra("is_change_pass", false);
        startActivity(intent);
    }

    @Override
    public void loginFailure(String errorMsg) {
        CuckooDialogHelp.hideWaitDialog();
        ToastUtil.showLongToast(errorMsg);
    }

    @Override
    public void openMainPage() {
        CuckooDialogHelp.hideWaitDialog();
        // Pushes the nickname from the stored user model to the IM friendship layer before
        // leaving, so that model must already be filled by the presenter.
        FriendshipManagerPresenter.setMyNick(CuckooModelUtils.getUserInfoModel().getNickname(), null);
        Intent intent = new Intent(this, CuckooMainActivity.class);
        // Sets the "isCanInputInvite" flag to true for CuckooMainActivity.
        intent.putExtra("isCanInputInvite", true);
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so pressing back from the main
        // page does not return here.
        finish();
    }

    @Override
    public void febirdAccount() {
        CuckooDialogHelp.hideWaitDialog();
        CuckooForbidLoginDialog cuckooForbidLoginDialog = new CuckooForbidLoginDialog(UsePasswordLoginActivity.this);
        // Shows the forbid-login dialog in place of navigating, leaving the user on this screen.
        cuckooForbidLoginDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void openUserDetailPage() {
        // Opens profile completion without finishing this activity, so the login page stays
        // underneath it.
        Intent registerIntent = new Intent(UsePasswordLoginActivity.this, UserDetailCompleteActivity.class);
        startActivity(registerIntent);
    }


    /**
     * Friendship updates are not used on this screen, so both FriendshipMessageView callbacks are
     * left empty.
     */
    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> list) {

    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem item, long unHandledAmount) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests tagged with this activity, so late responses do not reach a
        // destroyed view.
        OkGo.getInstance().cancelTag(this);
    }

    //QQ登陆
    private void clickLoginQQ() {
        // removeAccount(true) drops any cached QQ authorization, so each tap asks the user to
        // authorize again before showUser fetches the profile.
        CuckooDialogHelp.showWaitTextDialog(UsePasswordLoginActivity.this, getString(R.string.authing));
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.removeAccount(true);
        qq.showUser(null);
        qq.SSOSetting(false);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                CuckooDialogHelp.hideWaitDialog();
                // Only the user-info action leads to a login; the wait dialog is closed first,
                // whatever action completed.
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    platDB.getUserId();
                    // The presenter call is posted to the UI thread with runOnUiThread, because
                    // the ShareSDK callback is not guaranteed to arrive on it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Sends the QQ user id with login type "2"; the presenter result then
                            // drives the same view callbacks as password login.
                            doPlatLogin(platDB.getUserId(), "2");
                        }
                    });

                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                CuckooDialogHelp.hideWaitDialog();
                ToastUtil.showLongToast("QQ登录出错");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                CuckooDialogHelp.hideWaitDialog();
                ToastUtil.showLongToast(getString(R.string.auth_cancel));
            }
        });
    }

    //微信第三方登陆
    private void clickLoginWechat() {
        CuckooDialogHelp.showWaitTextDialog(UsePasswordLoginActivity.this, getString(R.string.authing));
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount(true);
        wechat.showUser(null);
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Unlike the QQ path, the wait dialog stays open after authorization and is closed
                // only by the presenter's later callback.
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    platDB.getUserId();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doPlatLogin(platDB.getUserId(), "1");
                        }
                    });

                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                CuckooDialogHelp.hideWaitDialog();
                ToastUtil.showLongToast("微信登录出错");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                CuckooDialogHelp.hideWaitDialog();
                ToastUtil.showLongToast(getString(R.string.auth_cancel));
            }
        });
    }

    //微博第三方登陆
    private void clickLoginWeibo() {
        // Weibo authorization opens no wait dialog, so nothing on screen changes until the
        // presenter responds.
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.removeAccount(true);
        weibo.showUser(null);
        weibo.SSOSetting(false);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (i == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();
                    platDB.getUserId();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doPlatLogin(platDB.getUserId(), "1");
                        }
                    });

                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Weibo errors and cancellations are only logged with the action code; no toast is
                // shown.
                Log.e("clickLoginWeibo", i + "");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("clickLoginWeibo", i + "");
            }
        });
    }

    /**
     * Shared by all three platforms; forwards the platform user id, the invite code (possibly
     * null) and the login type string to the presenter.
     */
    private void doPlatLogin(String userId, String loginType) {
        mPresenter.otherLogin(userId, invite_code, loginType);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
