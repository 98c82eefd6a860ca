/*
 * Dialog where the host picks between live video (0) and PPT (1). Tapping a row only updates
 * liveType and the check icons, and the choice reaches the caller through OnChangeLiveTypeListener
 * only when OK is pressed. Cancel closes without any callback.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils.ScreenUtils;

/**
 * 修改直播类型对话框
 */
@SuppressLint("ValidFragment")
public class LiveChangeLiveTypeDialogFragment extends CuckooBaseDialogFragment {

    @BindView(R.id.iv_select_live)
    ImageView ivSelectLive;
    @BindView(R.id.iv_select_ppt)
    ImageView ivSelectPpt;

    private Context mContext;
    private int liveType = 0;//直播还是 PPT
    /**
     * Called once per OK press with the selected type.
     */
    private OnChangeLiveTypeListener liveTypeListener;

    public LiveChangeLiveTypeDialogFragment(Context mContext, int liveType, OnChangeLiveTypeListener liveTypeListener) {
        this.mContext = mContext;
        this.liveType = liveType;
        this.liveTypeListener = liveTypeListener;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Shows the check icon for the type passed to the constructor before any click.
        setLiveType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_live_type;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Centered at 80% of the screen width, with height following the content.
        params.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick({R.id.rl_live, R.id.rl_ppt, R.id.dialog_replace_phone_cancel_btn, R.id.dialog_replace_phone_ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_live://修改为直播
                liveType = 0;
                setLiveType();
                break;
            case R.id.rl_ppt://修改为PPT
                liveType = 1;
                setLiveType();
                break;
            case R.id.dialog_replace_phone_cancel_btn:
                dismiss();
                break;
            case R.id.dialog_replace_phone_ok_btn:
                // The listener gets the last selected type, which is the constructor value if no
                // row was tapped.
                liveTypeListener.onChangeLiveType(liveType);
                dismiss();
                break;
        }
    }

    private void setLiveType() {
        // Values other than 0 and 1 leave both icons as the layout set them.
        if (liveType == 0) {
            ivSelectLive.setVisibility(View.VISIBLE);
            ivSelectPpt.setVisibility(View.GONE);
        } else if (liveType == 1) {
            ivSelectLive.setVisibility(View.GONE);
            ivSelectPpt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by the caller to apply the chosen type; 0 means live and 1 means PPT.
     */
    public interface OnChangeLiveTypeListener {
        void onChangeLiveType(int liveType);
    }

}
