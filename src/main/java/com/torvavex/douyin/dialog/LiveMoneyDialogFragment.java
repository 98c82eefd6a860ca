/*
 * Centered dialog for entering a live price. It pre-fills the stored price when it is positive
 * and, on OK, passes the trimmed text to SetLivePriceCallback before closing. Both buttons close
 * through dismiss, which first hides the soft keyboard.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.widget.PasswordView;
import com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils.ScreenUtils;

/**
 * Inputs arrive through the constructor, hence the ValidFragment suppression.
 */
@SuppressLint("ValidFragment")
public class LiveMoneyDialogFragment extends CuckooBaseDialogFragment {
    @BindView(R.id.edit_money)
    EditText edit_money;
    private Activity mActivity;
    private SetLivePriceCallback callback;
    private int price;

    public LiveMoneyDialogFragment(Activity activity, int price, SetLivePriceCallback callback) {
        this.mActivity = activity;
        this.callback = callback;
        this.price = price;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A price of zero or below leaves the field empty.
        if (price > 0) {
            edit_money.setText(String.valueOf(price));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER; // 显示在中间
        // Width is 80 % of the screen, truncated to an int, e.g. 1080 px gives 864.
        lp.width = (int) (ScreenUtils.getScreenWidth(mActivity) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        // OK hands the entered price to the callback; an empty field is price "0".
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                String money = edit_money.getText().toString().trim();
                // The text is passed on as a string and is not parsed here.
                callback.setPrice(money.isEmpty() ? "0" : money);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // The focused view is read before super.dismiss(), while the dialog still exists, so a
        // keyboard opened for the price field or a PasswordView is hidden.
        final View v = getDialog().getCurrentFocus();
        if (v instanceof EditText || v instanceof PasswordView) {
            KeyboardUtils.hideSoftInput(mActivity, v);
        }
        super.dismiss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_money;
    }

    /**
     * Receives the price as text; "0" stands for an empty entry.
     */
    public interface SetLivePriceCallback {
        void setPrice(String price);
    }
}
