/*
 * Asks the user to confirm removing a linked third-party account. setAccountData has to be called
 * before the dialog is shown, because initView builds the title and body from the name and account
 * name stored there. The confirm button hands the stored openId to the UnBindAccountListener and
 * closes the dialog; cancel just closes it. The window is centred at 80% of the screen width.
 */
package com.torvavex.douyin.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.TDevice;

/**
 * des:解绑第三方账号弹窗
 */

public class CuckooUnBindAccountDilog extends CuckooBaseDialogFragment {

    /**
     * Confirm calls this listener directly, so it has to be set through setUnBindAccountListener
     * before the dialog is shown.
     */
    private UnBindAccountListener unBindAccountListener;
    private String openId;
    private String name;
    private String accountName;
    private TextView unbindTitleTv;
    private TextView unbindContentTv;

    @Override
    public void initView(View view) {
        unbindTitleTv =  view.findViewById(R.id.unbind_account_title_tv);
        unbindContentTv = view.findViewById(R.id.unbind_account_content_tv);
        TextView appNameTv = view.findViewById(R.id.unbind_account_appname_tv);
        // The app name is read from resources and joined to a fixed prefix, so the text follows
        // the build's app_name.
        appNameTv.setText("登录" + getResources().getString(R.string.app_name));

        // If setAccountData was not called, name is null and string concatenation puts the text
        // "null" into the title.
        unbindTitleTv.setText("是否解除" + name + "绑定?");
        unbindContentTv.setText("解除后将无法使用"+ name +"账号"+accountName);

        view.findViewById(R.id.dialog_replace_phone_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the openId from setAccountData before dismissing.
                unBindAccountListener.onUnBindAccountListener(openId);
                dismiss();
            }
        });
        view.findViewById(R.id.dialog_replace_phone_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * These values are read only in initView, so calls made after the view is built do not change
     * the shown text.
     */
    public void setAccountData(String name, String accountName, String openId){
        this.name = name;
        this.accountName = accountName;
        this.openId = openId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_unbind_account_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window win = getDialog().getWindow();
        final WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (TDevice.getScreenWidth()*0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setUnBindAccountListener(UnBindAccountListener unBindAccountListener){
        this.unBindAccountListener=unBindAccountListener;
    }

    public interface UnBindAccountListener{
        void onUnBindAccountListener(String openId);
    }
}
