package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.event.BuyVipEvent;
import com.torvavex.douyin.widget.BuyVipView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP purchase sheet: the VIP view (plans and pay types) in a bottom dialog with a close button,
 * the way LiveChargeDialog wraps the recharge view. It closes by itself once a purchase is reported
 * with BuyVipEvent.
 */
@SuppressLint("ValidFragment")
public class BuyVipDialog extends CuckooBaseDialogFragment {

    @BindView(R.id.buy_vip_view)
    BuyVipView buyVipView;

    /**
     * The VIP view starts payments through this activity. Only set through the constructor, so a
     * re-created dialog has none.
     */
    private Activity activity;

    public BuyVipDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_vip;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyVipView.setActivity(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog's window exists, and again each time it becomes
        // visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Registered here and unregistered in onStop, so the view and the dialog get events only
        // while visible.
        buyVipView.register();
        // onStart runs on every return to the screen; the check keeps a second register from
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        buyVipView.unregister();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyVipEvent(BuyVipEvent event) {
        // The event may arrive after state was saved, for example with the payment screen in
        // front, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
