/*
 * Displays a centred, animated dialog with one line of text built from the user name and praise
 * count given to the constructor, closed by its confirm button. Size, enter and exit animation and
 * background are set in onStart. The fragment is registered on the default event bus from start to
 * stop.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.utils.DisplayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class CuckooPraiseNumDialogFragment extends CuckooBaseDialogFragment {

    private TextView tvPraiseNum,tvConfirm;
    private String uname;
    /**
     * Kept as text and only formatted for display, so no numeric check is made on it.
     */
    private String praisenum;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public CuckooPraiseNumDialogFragment(String uname,String praisenum) {
            this.uname=uname;
            this.praisenum=praisenum;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvPraiseNum= (TextView) view.findViewById(R.id.tv_praise_num);
        tvConfirm=(TextView)view.findViewById(R.id.tv_confirm);
        // The praise_num format string receives uname as its first argument and praisenum as its
        // second. Unless the resource uses explicit positions, the first placeholder shows the
        // name and the second shows the count.
        tvPraiseNum.setText(String.format(getString(R.string.praise_num),uname,praisenum));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window win = getDialog().getWindow();
        final WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DisplayUtils.dp2px(300);
        params.height = DisplayUtils.dp2px(280);
        win.setAttributes(params);
        // Applies the PraiseDialogAnimation style to the window's enter and exit transitions.
        win.setWindowAnimations(R.style.PraiseDialogAnimation);
        // Opaque black background fills the whole 300 by 280 dp window.
        win.setBackgroundDrawable(new ColorDrawable(0xff000000));
        // Checked first because onStart runs again after each stop, and a second registration of
        // the same subscriber makes the event bus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent giftEvent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_praise_dialog;
    }

}
