/*
 * Gives the share bean's title, link and image to the share base class, and wires seven entries to
 * onClick by hand: five share targets, copy link and screenshot. Copy link puts the bean's url on
 * the clipboard as plain text and shows a long toast. Screenshot closes the sheet, then calls the
 * listener set through setCutImgClickListener, if one was set. The window is a full-width bottom
 * sheet using PraiseDialogAnimation.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.utils.ToastUtil;

/**
 * Share sheet of a live room (and of the invite page): the five share targets, copy link, and a
 * screenshot entry that closes the sheet and hands over to the caller, which takes and shares the
 * screenshot itself.
 */
@SuppressLint("ValidFragment")
public class LiveShareDialogFragment extends ShareDialogBaseFragment implements View.OnClickListener {

    private ShareDialogBean shareBean;
    /**
     * Optional; when null, the screenshot entry only closes the sheet.
     */
    private CutImgClickListener cutImgClickListener;

    /**
     * Only set through the constructor, so a re-created dialog has nothing to share.
     */
    public LiveShareDialogFragment(ShareDialogBean shareBean) {
        this.shareBean = shareBean;
    }

    /**
     * Must be set before the user taps screenshot to have any effect.
     */
    public void setCutImgClickListener(CutImgClickListener cutImgClickListener) {
        this.cutImgClickListener = cutImgClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_share;
    }

    @Override
    public String getShareTilte() {
        return shareBean.getTitle();
    }

    @Override
    public String getShareUrl() {
        return shareBean.getUrl();
    }

    @Override
    public String getShareImg() {
        return shareBean.getImg();
    }

    @Override
    public void initView(View view) {
        // The base setup runs before the click listeners are attached.
        super.initView(view);
        int[] ids = {R.id.ll_share_wechat_circle, R.id.ll_share_wechat, R.id.ll_share_qq_comment,
                R.id.ll_share_qq, R.id.ll_share_weibo, R.id.rl_copy_link, R.id.ll_cut_img};
        for (int id : ids) {
            // Each of the seven ids must exist in the layout, or findViewById returns null here.
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PraiseDialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wechat_circle:
                shareWechatCircle();
                break;
            case R.id.ll_share_wechat:
                shareWechat();
                break;
            case R.id.ll_share_qq_comment:
                // The QQ comment entry maps to the QQ circle share.
                shareQQCircle();
                break;
            case R.id.ll_share_qq:
                shareQQ();
                break;
            case R.id.ll_share_weibo:
                shareWeiBo();
                break;
            case R.id.rl_copy_link:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip holds just the share url under a fixed label.
                cm.setPrimaryClip(ClipData.newPlainText("Label", shareBean.getUrl()));
                ToastUtil.showLongToast(getString(R.string.copy_success));
                break;
            case R.id.ll_cut_img:
                // The sheet closes first so it is not in the screenshot.
                dismiss();
                // Without a listener the tap only closes the sheet.
                if (cutImgClickListener != null) {
                    cutImgClickListener.onCutImgClickListener();
                }
                break;
        }
    }

    /**
     * Called once per screenshot tap, after the sheet is dismissed.
     */
    public interface CutImgClickListener {
        void onCutImgClickListener();
    }
}
