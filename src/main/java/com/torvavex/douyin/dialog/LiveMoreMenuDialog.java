/*
 * Bottom menu of live-room actions whose visible entries depend on whether the user is the pusher.
 * A tap on any entry first closes the dialog and then forwards the choice to the
 * OnClickMoreMenuCallback passed to the constructor. With a null callback a tap only closes the
 * menu.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.TDevice;

/**
 * Constructor-supplied inputs are why the ValidFragment check is suppressed.
 */
@SuppressLint("ValidFragment")
public class LiveMoreMenuDialog extends CuckooBaseDialogFragment {


    @BindView(R.id.ll_live_report)
    LinearLayout llLiveReport;
    @BindView(R.id.ll_live_clear)
    LinearLayout llLiveClear;
    @BindView(R.id.ll_change_live_type)
    LinearLayout llChangeLiveType;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    Unbinder unbinder;
    @BindView(R.id.ll_manager)
    LinearLayout llManager;
    @BindView(R.id.ll_live_img)
    LinearLayout llLiveImg;
    private Context context;
    /**
     * Chooses which entries initView shows.
     */
    private boolean isPusher;

    public LiveMoreMenuDialog(Context context, boolean isPusher, OnClickMoreMenuCallback callback) {
        this.context = context;
        this.isPusher = isPusher;
        this.callback = callback;
    }

    /**
     * May be null; every click branch checks it before calling.
     */
    private OnClickMoreMenuCallback callback;

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both roles hide change-type and show share and clear. The pusher gets manager without
        // report, and other users get report without manager. The live-image entry is not touched
        // here, so it keeps the layout's visibility.
        if (isPusher) {
            llChangeLiveType.setVisibility(View.GONE);
            llShare.setVisibility(View.VISIBLE);
            llLiveReport.setVisibility(View.GONE);
            llLiveClear.setVisibility(View.VISIBLE);
            llManager.setVisibility(View.VISIBLE);
        } else {
            llChangeLiveType.setVisibility(View.GONE);
            llShare.setVisibility(View.VISIBLE);
            llLiveReport.setVisibility(View.VISIBLE);
            llLiveClear.setVisibility(View.VISIBLE);
            llManager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 显示在底部
        // Full screen width as reported by TDevice, cast to int, with the height sized to content.
        lp.width = (int) TDevice.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Opaque white (ARGB 0xffffffff) window background.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_more_menu;
    }


    @OnClick({R.id.ll_live_report, R.id.ll_live_clear, R.id.ll_change_live_type, R.id.ll_share, R.id.ll_manager, R.id.ll_live_img})
    public void onViewClicked(View view) {
        // The menu closes before the callback runs, for every tapped entry, including ids the
        // switch does not handle.
        dismiss();
        switch (view.getId()) {
            case R.id.ll_change_live_type:
                if (callback != null) {
                    callback.onClickChangeLiveType();
                }
                break;
            case R.id.ll_share:
                if (callback != null) {
                    callback.onClickShare();
                }
                break;
            case R.id.ll_live_report:
                if (callback != null) {
                    callback.onClickReport();
                }
                break;
            case R.id.ll_manager:
                if (callback != null) {
                    callback.onClickManager();
                }
                break;
            case R.id.ll_live_clear:
                if (callback != null) {
                    callback.onClickClear();
                }
                break;
            case R.id.ll_live_img:
                if (callback != null) {
                    callback.onClickLiveImg();
                }
                break;
            default:
                break;
        }
    }

    /**
     * One method per menu entry; the implementation decides what each action does.
     */
    public interface OnClickMoreMenuCallback {

        void onClickReport();

        void onClickManager();

        void onClickClear();

        void onClickChangeLiveType();

        void onClickShare();

        void onClickLiveImg();
    }
}
