/*
 * Phone-number login screen: the user enters a number, requests a code, then submits the number
 * and code to the presenter, which answers through the UseLoginView callbacks. During setup it
 * asks OpenInstall for install data and keeps any invite code parsed from it, then sends that code
 * with the login. Both buttons check the input before calling the presenter. Login shows a wait
 * dialog, which openMainPage and loginFailure hide. The FriendshipMessageView callbacks are left
 * empty.
 */
package com.torvavex.douyin.login.useCodeLogin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.bean.OpenInstallBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.useCodeLogin.presenter.UseCodeRegeistPresenter;
import com.torvavex.douyin.login.usePasswordLogin.view.UseLoginView;
import com.torvavex.douyin.login.userDetailComplete.view.UserDetailCompleteActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.utils.CountDownUtil;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;
import com.tencent.qcloud.xiaoshipin.common.utils.TCUtils;

import java.util.List;

public class UseCodeLoginActivity extends BaseActivity<UseLoginView, UseCodeRegeistPresenter> implements UseLoginView, FriendshipMessageView {
    @BindView(R.id.get_send_code_btn)
    TextView getSendCodeBtn;
    @BindView(R.id.tel_no_edit)
    EditText mobileEt;
    @BindView(R.id.send_code_edit)
    EditText sendCodeEdit;

    /**
     * Countdown tied to the send-code button; it is created in initView and started on each
     * accepted send-code click.
     */
    private CountDownUtil time;
    /**
     * Invite code taken from the OpenInstall data; it stays null until the install callback sets
     * it and is passed to codeLogin as it stands.
     */
    private String invite_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_code_login;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // invite_code is set only when this callback fires, so a login sent before then carries a
        // null invite code.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                appData.getChannel();
                String bindData = appData.getData();

                // Gson returns null for null or empty bindData, and the check below then leaves
                // invite_code unchanged.
                OpenInstallBean bean = new Gson().fromJson(bindData, OpenInstallBean.class);

                if (bean != null) {
                    invite_code = bean.getInvite_code();
                }
            }
        });
        time = new CountDownUtil(60000, 1000, getSendCodeBtn);
    }

    @OnClick({R.id.get_send_code_btn, R.id.use_code_login_finish, R.id.login_btn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.get_send_code_btn:
                // Checks run in order: empty number first, then the format check in TCUtils;
                // either failure shows a toast and returns before any request is made or the
                // countdown starts.
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.tel_num_empty));
                    return;
                }
                if (!TCUtils.isPhoneNumValid(mobileEt.getText().toString())) {
                    ToastUtil.showShortToast("手机号不合法");
                    return;
                }
                mPresenter.getSendCode(mobileEt.getText().toString());
                // The countdown starts as soon as the request is issued, not when the presenter
                // reports a result.
                time.start();
                break;
            case R.id.use_code_login_finish:
                finish();
                break;
            case R.id.login_btn:
                // Same phone checks as above, then the code must be non-empty; for example, a
                // valid number with a blank code shows code_empty and no wait dialog appears.
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.tel_num_empty));
                    return;
                }
                if (!TCUtils.isPhoneNumValid(mobileEt.getText().toString())) {
                    ToastUtil.showShortToast("手机号不合法");
                    return;
                }
                if (TextUtils.isEmpty(sendCodeEdit.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.code_empty));
                    return;
                }
                // The dialog is shown before the request so that openMainPage or loginFailure can
                // dismiss it when the presenter answers.
                CuckooDialogHelp.showWaitTextDialog(this, "登录中");
                mPresenter.codeLogin(mobileEt.getText().toString(), sendCodeEdit.getText().toString(), invite_code);
                break;

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public UseCodeRegeistPresenter initPresenter() {
        // Stores the presenter in the field declared below and also returns it, so the click
        // handler can call mPresenter directly.
        mPresenter = new UseCodeRegeistPresenter(UseCodeLoginActivity.this);
        return mPresenter;
    }

    @Override
    public void febirdAccount() {

    }

    UseCodeRegeistPresenter mPresenter;

    /**
     * Success path: hides the wait dialog, creates a FriendshipManagerPresenter for this view, and
     * sets the stored user's nickname through it. It then opens the main screen with
     * isCanInputInvite set to true and finishes, so back does not return to the login screen.
     */
    @Override
    public void openMainPage() {
        CuckooDialogHelp.hideWaitDialog();
        new FriendshipManagerPresenter(this);
        FriendshipManagerPresenter.setMyNick(CuckooModelUtils.getUserInfoModel().getNickname(), null);
        Intent intent = new Intent(this, CuckooMainActivity.class);
        intent.putExtra("isCanInputInvite", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFailure(String msg) {
        // Shows the fixed login_failed string, whatever msg holds.
        CuckooDialogHelp.hideWaitDialog();
        Toast.makeText(this, CuckooStringUtils.getResString(R.string.login_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openUserDetailPage() {
        Intent intent = new Intent(this, UserDetailCompleteActivity.class);
        startActivity(intent);
    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount) {

    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> message) {

    }
}
