package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.widget.ChargeView;

/**
 * Recharge sheet opened from the gift panel of a live room: the recharge view (balance, amounts,
 * pay types) in a bottom dialog with a close button, so the viewer can top up without leaving the
 * room.
 */
@SuppressLint("ValidFragment")
public class LiveChargeDialog extends CuckooBaseDialogFragment {

    @BindView(R.id.charge_view)
    ChargeView chargeView;

    /**
     * The recharge view starts payments through this activity. Only set through the constructor,
     * so a re-created dialog has none.
     */
    private FragmentActivity activity;

    /**
     * Without a FragmentActivity the recharge view has nothing to start payments through.
     */
    public LiveChargeDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_charge;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passed on as given, null included.
        chargeView.setActivity(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full-width sheet at the bottom; the window exists only from onStart on.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Bound to R.id.colse. The name must match the id in dialog_live_charge.
     */
    @OnClick(R.id.colse)
    public void onViewClicked() {
        dismiss();
    }
}
