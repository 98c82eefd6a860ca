/*
 * Bottom panel offering ways to start content. The short-video row opens the video recording
 * screen with the context passed to the constructor, then closes the panel. The other row and the
 * dismiss icon only close it. The window spans the full screen width and is 220 dp tall.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.DisplayUtils;
import com.torvavex.douyin.utils.TDevice;
import com.torvavex.douyin.utils.UIHelp;

@SuppressLint("ValidFragment")
public class CuckooSelectWayDialog extends CuckooBaseDialogFragment {

    private Context context;

    public CuckooSelectWayDialog(Context context) {
        this.context = context;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.findViewById(R.id.dialog_short_video_ll).setOnClickListener(v -> {
            // Uses the context stored by the constructor rather than the fragment's own, so that
            // context has to still be valid when the row is tapped.
            UIHelp.showVideoRecordActivity(context);
            dismiss();
        });
        view.findViewById(R.id.dialog_video_line_ll).setOnClickListener(v -> {
            dismiss();
        });
        view.findViewById(R.id.dialog_video_dismiss_iv).setOnClickListener(v -> {
            dismiss();
        });


    }

    @Override
    public void onStart() {
        super.onStart();
        final Window win = getDialog().getWindow();
        final WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Screen width in pixels, truncated by the int cast.
        params.width = (int) TDevice.getScreenWidth();
        params.height = DisplayUtils.dp2px(220);
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_way_dialog;
    }
}
