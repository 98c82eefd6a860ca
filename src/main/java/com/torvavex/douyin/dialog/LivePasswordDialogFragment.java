/*
 * Shows a PIN prompt for a live room, titled for entering or for setting the password according to
 * isEnterRoom. When OK is tapped, a password of at least four characters is passed to
 * SetLivePasswordCallback. PasswordView reports edits to this class, which only logs them; the
 * value itself is read at confirm time. dismiss is overridden so that both cancel and OK hide the
 * soft keyboard through the stored Activity before closing.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.PasswordView;
import com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils.ScreenUtils;

/**
 * 设置房间密码 或者输入房间密码
 */
@SuppressLint("ValidFragment")
public class LivePasswordDialogFragment extends CuckooBaseDialogFragment implements PasswordView.PasswordListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.password_edit)
    PasswordView passwordView;

    /**
     * Used for the screen width in onStart and for hiding the keyboard in dismiss.
     */
    private Activity mActivity;
    private SetLivePasswordCallback callback;
    private boolean isEnterRoom;

    /**
     * The only constructor; the activity, mode and callback stay fixed for the life of the dialog.
     */
    public LivePasswordDialogFragment(Activity mActivity, boolean isEnterRoom, SetLivePasswordCallback callback) {
        this.mActivity = mActivity;
        this.callback = callback;
        this.isEnterRoom = isEnterRoom;
    }

    @Override
    public void initView(View view) {
        // Removes the window title so the layout's tv_title is the only heading.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        passwordView.setPasswordListener(this);
        if (isEnterRoom) {
            tv_title.setText("输入房间密码");
        } else {
            tv_title.setText("设置房间密码");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is 80% of the screen, so 1080 px gives 864.
        int width = ScreenUtils.getScreenWidth(mActivity);
        params.width = (int) (width * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                //确认
                if (passwordView.getPassword().length() < 4) {
                    ToastUtil.showShortToast("请输入四位数密码");
                    return;
                }
                // With a null callback, OK still closes the dialog but reports nothing.
                if (callback != null) {
                    callback.setPassword(passwordView.getPassword());
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_password;
    }

    /**
     * Edit events are only logged; nothing is stored or validated here.
     */
    @Override
    public void passwordChange(String changeText) {
        //处理密码变化
        LogUtils.i("changeText = " + changeText);
    }

    @Override
    public void passwordComplete() {
        //处理密码完成
        LogUtils.i("passwordComplete  ");
    }

    @Override
    public void keyEnterPress(String password, final boolean isComplete) {
        //处理密码key enter  press
        LogUtils.i("password = " + password + " isComplete = " + isComplete);
    }

    @Override
    public void dismiss() {
        // Focus is read before super.dismiss while the dialog window still exists, and the
        // keyboard is hidden only when a text input holds focus.
        View view = getDialog().getCurrentFocus();
        if (view instanceof EditText || view instanceof PasswordView) {
            KeyboardUtils.hideSoftInput(mActivity, view);
        }
        super.dismiss();
    }


    /**
     * Receives the accepted password once, just before the dialog closes.
     */
    public interface SetLivePasswordCallback {
        void setPassword(String password);
    }
}
