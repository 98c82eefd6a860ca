package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.DisplayUtils;

/**
 * Shown at sign-in when the server reports the account as banned (open "2"). It only tells the user
 * and closes on the button; the sign-in screen stays, with no user logged in.
 */
@SuppressLint("ValidFragment")
public class CuckooForbidLoginDialog extends CuckooBaseDialogFragment {

    /**
     * The sign-in screen passes itself; the dialog takes everything else from its own layout.
     */
    public CuckooForbidLoginDialog(Context context) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_forbid_login;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is all it does; nothing else on the sign-in screen changes.
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, after the dialog's window exists.
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        // The dialog is a fixed 280 dp wide and centered, with its height taken from its content.
        params.width = DisplayUtils.dp2px(280);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
