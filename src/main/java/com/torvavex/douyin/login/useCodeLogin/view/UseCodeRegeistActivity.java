/*
 * Registration screen where a user enters a phone number, an SMS code and a password, with an
 * optional invite code taken from OpenInstall install data. initView reads the install data and
 * creates the countdown; onClick validates each field in turn before asking
 * UseCodeRegeistPresenter to send a code or register. The presenter answers through the
 * UseLoginView callbacks, which close the wait dialog and move on to the main or profile screen.
 * invite_code and the countdown are shared between initView and the click handler.
 */
package com.torvavex.douyin.login.useCodeLogin.view;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.bean.OpenInstallBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.login.useCodeLogin.presenter.UseCodeRegeistPresenter;
import com.torvavex.douyin.login.usePasswordLogin.view.UseLoginView;
import com.torvavex.douyin.login.userDetailComplete.view.UserDetailCompleteActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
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

public class UseCodeRegeistActivity extends BaseActivity<UseLoginView, UseCodeRegeistPresenter> implements UseLoginView, FriendshipMessageView {

    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.get_send_code_btn)
    TextView getSendCodeBtn;
    @BindView(R.id.tel_no_edit)
    EditText mobileEt;
    @BindView(R.id.send_code_edit)
    EditText sendCodeEdit;
    @BindView(R.id.regeist_pwd_et)
    EditText passwordEt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.use_code_login_finish)
    ImageView useCodeLoginFinish;
    @BindView(R.id.regeist_rules_checkbox)
    CheckBox checkBox;
    UseCodeRegeistPresenter mPresenter;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.login_pwd_can_sea_tv)
    ImageView pwdCanSeaIv;
    /**
     * Whether the password is shown in plain text; flipped on each tap of the eye icon and starts
     * false, so the first tap reveals the password.
     */
    private boolean isOpenEye;
    /**
     * Stays null unless the OpenInstall callback delivers data that Gson parses to a non-null
     * bean; it is passed to regeistAccount as it is, null included.
     */
    private String invite_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_login_register;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String channelCode = appData.getChannel();

                String bindData = appData.getData();
                // Gson maps the custom install data onto OpenInstallBean, and only its invite code
                // is kept; the channel code read above is not stored.
                OpenInstallBean data = new Gson().fromJson(bindData, OpenInstallBean.class);
                if (data != null)
                     invite_code = data.getInvite_code();

                // 处理接口返回的渠道编号和自定义数据
            }
        });
        // The countdown is built with 60000 and 1000 and the send-code button. It must exist
        // before the first click, because the send-code case calls time.start().
        time = new CountDownUtil(60000, 1000, getSendCodeBtn);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }


    @Override
    @OnClick({R.id.get_send_code_btn, R.id.login_btn, R.id.use_code_login_finish, R.id.login_pwd_can_sea_tv, R.id.regeist_rules_one, R.id.regeist_rules_two})
    public void onClick(View view) {
        // The base activity gets the click before the per-id handling below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.get_send_code_btn:
                // Both send-code checks toast and return, so no code is requested and the
                // countdown does not start for an empty or invalid number.
                if (TextUtils.isEmpty(mobileEt.getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.tel_num_empty));
                    return;
                }

                if (!TCUtils.isPhoneNumValid(mobileEt.getText().toString())) {
                    ToastUtil.showShortToast("手机号不合法");
                    return;
                }

                mPresenter.getSendCode(mobileEt.getText().toString());
                // The countdown starts as soon as the request is handed to the presenter, without
                // waiting for any reply.
                time.start();

                break;

            case R.id.use_code_login_finish:
                finish();
                break;

            case R.id.login_btn: {

                // The checks run in a fixed order and stop at the first failure, showing one toast
                // per tap. Agreement checkbox, then phone present, then phone valid, then code,
                // then password present, then password format, then length. For example, an
                // unchecked box with an empty phone shows only the agreement toast.
                if (!checkBox.isChecked()) {
                    ToastUtil.showShortToast("请先勾选同意用户协议");
                    return;
                }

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

                if (TextUtils.isEmpty(passwordEt.getText().toString())) {
                    ToastUtil.showShortToast("请先输入密码");
                    return;
                }

                if (!TCUtils.isPasswordValid(passwordEt.getText().toString())) {
                    ToastUtil.showShortToast("密码不合法（6~16位字母与数字结合）");
                    return;
                }

                if(passwordEt.getText().toString().length()<6){
                    ToastUtil.showShortToast("密码不能小于6位");
                    return;
                }

                // The wait dialog opened here is closed by openMainPage or loginFailure.
                CuckooDialogHelp.showWaitTextDialog(this, "注册中");
                mPresenter.regeistAccount(mobileEt.getText().toString(), sendCodeEdit.getText().toString(), passwordEt.getText().toString(), invite_code);
            }
            break;
            case R.id.login_pwd_can_sea_tv:
                if (!isOpenEye) {
                    isOpenEye = true;
                    pwdCanSeaIv.setImageResource(R.mipmap.password_cat_sea_iv);
                    // Swapping the transformation method switches between plain and masked text.
                    // setSelection then puts the cursor back at the end of the text, and it is
                    // skipped when the field is empty.
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(passwordEt.getText().toString()))
                        passwordEt.setSelection(passwordEt.getText().toString().length());
                } else {
                    isOpenEye = false;
                    pwdCanSeaIv.setImageResource(R.mipmap.password_cat_not_sea_iv);

                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(passwordEt.getText().toString()))
                        passwordEt.setSelection(passwordEt.getText().toString().length());
                }

                break;

            case R.id.regeist_rules_one:
            // Both rule links fall through to the same action, opening the agreement URL from the
            // init data in the in-app web page.
            case R.id.regeist_rules_two:


                CuckooWebViewActivity.openH5Activity(UseCodeRegeistActivity.this, false, getString(R.string.user_aggreement), InitBean.getInitData().getAgreement_url());
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public UseCodeRegeistPresenter initPresenter() {
        // The presenter is also kept in mPresenter so the click handler can call it directly.
        mPresenter = new UseCodeRegeistPresenter(this);
        return mPresenter;
    }

    /**
     * Declared here but first assigned in initView.
     */
    private CountDownUtil time;

    @Override
    public void openMainPage() {
        // Called after a successful registration. It closes the wait dialog and sets the IM
        // nickname from the stored user info, with no callback. It then opens the main screen with
        // isCanInputInvite set to true and finishes, so Back does not return here.
        CuckooDialogHelp.hideWaitDialog();
        FriendshipManagerPresenter presenter = new FriendshipManagerPresenter(this);
        presenter.setMyNick(CuckooModelUtils.getUserInfoModel().getNickname(), null);
        Intent intent = new Intent(UseCodeRegeistActivity.this, CuckooMainActivity.class);
        intent.putExtra("isCanInputInvite", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFailure(String msg) {
        // Always shows the generic login-failed string rather than msg.
        CuckooDialogHelp.hideWaitDialog();
        Toast.makeText(this, CuckooStringUtils.getResString(R.string.login_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openUserDetailPage() {
        // Opens the profile-completion screen without finishing this one, so Back returns here.
        // The wait dialog is left as it is.
        Intent intent = new Intent(UseCodeRegeistActivity.this, UserDetailCompleteActivity.class);
        startActivity(intent);
    }

    @Override
    public void febirdAccount() {

    }

    /**
     * Both FriendshipMessageView callbacks are required by the interface and are left empty here.
     */
    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> s) {

    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem s, long pendency) {

    }
}
