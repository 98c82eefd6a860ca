package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.lianmai.model.CustomMsgRedPacket;
import com.torvavex.douyin.ui.RedPacketHistoryActivity;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 拆开红包的界面: shown after the receive dialog's open button. It shows the sender, the greeting
 * and the packet's amount, and links to the red-packet history. Unlike the receive dialog it can be
 * closed by tapping outside.
 */
@SuppressLint("ValidFragment")
public class OpenRedPacketDialog extends CuckooBaseDialogFragment {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Set through the constructor, and kept in the arguments as JSON so that a fragment that the
     * system re-creates (after a rotation, say) reads it back in initView.
     */
    private CustomMsgRedPacket.InfoModel info;
    private Activity activity;

    public OpenRedPacketDialog() {
    }

    public OpenRedPacketDialog(CustomMsgRedPacket.InfoModel info, Activity activity) {
        this.info = info;
        this.activity = activity;
        Bundle args = new Bundle();
        args.putString("info", JSON.toJSONString(info));
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_red_packet;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (info == null) {
            info = JSON.parseObject(getArguments().getString("info"), CustomMsgRedPacket.InfoModel.class);
        }
        GlideUtils.loadHeadImgToView(info.getHeadpic(), ivHead);
        tvName.setText(info.getNickname());
        tvContent.setText(info.getContent());
        tvMoney.setText(TextUtils.isEmpty(info.getMoney()) ? "0" : info.getMoney());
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
    }

    /**
     * 查看红包记录
     */
    @OnClick(R.id.ll_history)
    public void onViewClicked() {
        RedPacketHistoryActivity.start(activity != null ? activity : getActivity());
        dismiss();
    }
}
