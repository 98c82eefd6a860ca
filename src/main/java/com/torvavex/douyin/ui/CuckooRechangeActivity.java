/*
 * Hosts a ChargeView recharge panel with its top section shown, and a back button that finishes
 * the screen. Each time the screen pauses, a RefreshLiveGiftCoin event is posted on the default
 * EventBus, whether or not a recharge happened. The static starter opens WallertActivity, not this
 * activity.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.event.RefreshLiveGiftCoin;
import com.torvavex.douyin.widget.ChargeView;

import org.greenrobot.eventbus.EventBus;

public class CuckooRechangeActivity extends CuckooBaseActivity {

    @BindView(R.id.charge_view)
    ChargeView chargeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_rechange;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // The panel gets this activity before showTop is called.
        chargeView.setActivity(this);
        chargeView.showTop(true);

    }

    @Override
    @OnClick(R.id.iv_top_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause, including when the screen is only covered by another one.
        EventBus.getDefault().post(new RefreshLiveGiftCoin());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * app 发起充值
     */
    public static void startRechargeActivity(Context context) {
        // Starts WallertActivity; context must be able to start activities.
        Intent intent = new Intent(context, WallertActivity.class);
        context.startActivity(intent);
    }
}
