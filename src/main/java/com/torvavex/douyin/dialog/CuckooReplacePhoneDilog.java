/*
 * Confirms a change of phone number. It shows the current number from the user model with part of
 * it hidden. The confirm button closes the dialog and opens the phone-replacement screen, passing
 * that number and a state value of 1 as extras. Cancel only closes it. The window is centred at
 * 80% of the screen width, with a height that wraps its content.
 */
package com.torvavex.douyin.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.ui.CuckooReplacePhoneActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.StringUtils;
import com.torvavex.douyin.utils.TDevice;

/**
 * des:更换手机号的确认框
 */

public class CuckooReplacePhoneDilog extends CuckooBaseDialogFragment {


    @Override
    public void initView(View view) {
        // Read once when the view is built, so the masked text and the extra both use the number
        // held at that moment.
        String tel = CuckooModelUtils.getUserInfoModel().getTel();
        view.findViewById(R.id.dialog_replace_phone_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(getContext(), CuckooReplacePhoneActivity.class);
                intent.putExtra("phone",tel);

                // Passes state 1 to the replacement screen; its meaning lies in how that screen
                // reads the "state" extra.
                intent.putExtra("state",1);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.dialog_replace_phone_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tv = (TextView)view.findViewById(R.id.replace_phone_new_tv);
        tv.setText(StringUtils.toHidePhone(tel));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_replace_phone_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window win = getDialog().getWindow();
        final WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        // 80% of the screen width truncated to pixels; for example, a 1080 px wide screen gives
        // 864 px.
        params.width = (int) (TDevice.getScreenWidth()*0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
