/*
 * Asks the user for an invite code in a centered dialog and submits it, with the user's token,
 * through CuckooApiUtils.setUserInvitation. A successful reply, or pressing close, clears the
 * show-invite-button preference, posts an InputInviteEvent on EventBus and dismisses the dialog. A
 * failed reply shows the server's message and keeps the dialog open. The fragment is registered
 * with EventBus while it is started.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.event.InputInviteEvent;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.DisplayUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class CuckooInviteCodeDialogFragment extends CuckooBaseDialogFragment {


    @BindView(R.id.et_input)
    EditText etInput;


    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets a fixed centered window of 326 by 318 dp with a transparent background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DisplayUtils.dp2px(326);
        layoutParams.height = DisplayUtils.dp2px(318);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // EventBus throws when an object registers twice, hence the check. onStop unregisters, so
        // the next onStart can register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_code;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {

    }
    private void setUserInvitation() {
        // The token is read from the stored user model at submit time. The input text is sent as
        // typed, without the trim used by the blank check.
        CuckooApiUtils.setUserInvitation(CuckooModelUtils.getUserInfoModel().getToken(), etInput.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UserInfoBean userInfoBeanModel = JSON.parseObject(response.body(), UserInfoBean.class);
                // Only the status string "200" counts as success; any other status leaves the
                // dialog open and shows the returned message.
                if (userInfoBeanModel.getStatus().equals("200")) {
                    SharedPerferenceUtil.setShowInviteBtn(false);
                    InputInviteEvent event = new InputInviteEvent();
                    EventBus.getDefault().post(event);
                    dismiss();
                } else {
                    ToastUtil.showShortToast(userInfoBeanModel.getMsg());
                }
            }
        });
    }


    @OnClick({R.id.btn_ok, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Input made only of spaces counts as empty and stops here, without a request.
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ToastUtil.showShortToast(getString(R.string.please_input_invite_code));
                    return;
                }
                setUserInvitation();
                break;
            case R.id.btn_close:
                // Close has the same effects as a successful submit but makes no request, so
                // InputInviteEvent subscribers cannot tell the two apart.
                SharedPerferenceUtil.setShowInviteBtn(false);
                InputInviteEvent event = new InputInviteEvent();
                EventBus.getDefault().post(event);
                dismiss();
                break;
        }
    }
}
