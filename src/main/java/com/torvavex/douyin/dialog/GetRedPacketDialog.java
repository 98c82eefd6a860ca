/*
 * Shows a received red packet. initView fills the sender's head image, nickname and message from
 * the InfoModel given to the constructor into views bound by annotation. Tapping the open image
 * tells the OnOpenRedPacketLister and closes the dialog. onStart makes the dialog non-cancelable,
 * so the open tap is the only way the code shown closes it.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.lianmai.model.CustomMsgRedPacket;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 收到红包的界面
 */
@SuppressLint("ValidFragment")
public class GetRedPacketDialog extends CuckooBaseDialogFragment {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private CustomMsgRedPacket.InfoModel info;
    private OnOpenRedPacketLister lister;

    @Override
    public void initView(View view) {
        // info has to be non-null here, since all three views read from it.
        GlideUtils.loadHeadImgToView(info.getHeadpic(),ivHead);
        tvName.setText(info.getNickname());
        tvContent.setText(info.getContent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_get_red_packet;
    }

    public GetRedPacketDialog(CustomMsgRedPacket.InfoModel info, OnOpenRedPacketLister lister) {
        this.info = info;
        this.lister = lister;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window win = getDialog().getWindow();
        final WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Applied on every start, so back presses and taps outside the window do not close the
        // dialog.
        setCancelable(false);
    }

    @OnClick(R.id.iv_open)
    public void onViewClicked() {
        // dismiss sits inside this check, so without a listener the tap does nothing and the
        // dialog stays open.
        if (lister != null) {
            lister.openRedPacket();
            dismiss();
        }
    }

    public interface OnOpenRedPacketLister {
        void openRedPacket();
    }
}
