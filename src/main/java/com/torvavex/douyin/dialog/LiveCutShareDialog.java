/*
 * Full-screen dialog that shows a captured screenshot and shares the live room to WeChat chats or
 * Moments through ShareSDK's OnekeyShare. The bitmap is only displayed, while the file at imgPath
 * is what gets attached to the share, and the link is the configured share URL with lid appended.
 * Sharing first checks that the WeChat package is installed, and the dialog closes only through
 * the rl_view click.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.ToastUtil;

@SuppressLint("ValidFragment")
public class LiveCutShareDialog extends CuckooBaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.show_cut_screen_img)
    ImageView showCutScreenImg;

    private Context context;
    private String lid;
    /**
     * Displayed in onStart; it is not used for the share itself.
     */
    private Bitmap temBitmap;
    /**
     * Path of the image file attached to the share.
     */
    private String imgPath;

    public LiveCutShareDialog(Context context, Bitmap temBitmap, String lid, String imgPath) {
        this.context = context;
        this.temBitmap = temBitmap;
        this.lid = lid;
        this.imgPath = imgPath;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.show_cut_screen_layout;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Set on every start, after the views are bound, so the preview is in place whenever the
        // dialog is shown.
        showCutScreenImg.setImageBitmap(temBitmap);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside touches no longer dismiss it; the rl_view click is the way out.
        setCancelable(false);
    }

    @OnClick({R.id.ll_share_wechat, R.id.ll_share_wechat_circle, R.id.rl_view, R.id.ll_image})
    public void onViewClicked(View view) {
        // ll_image is bound to this method but has no case, so a tap on it does nothing and does
        // not close the dialog.
        switch (view.getId()) {
            case R.id.ll_share_wechat:
                shareWechat();
                break;
            case R.id.ll_share_wechat_circle:
                shareWechatCircle();
                break;
            case R.id.rl_view:
                dismiss();
                break;
        }
    }

    public void shareWechat() {
        // com.tencent.mm is the WeChat package name; if it is not installed a toast is shown and
        // no share starts.
        if (!isAppInstalled(context, "com.tencent.mm")) {
            ToastUtil.showLongToast(getString(R.string.not_install_wx));
            return;
        }
        showShare(Wechat.NAME);
    }

    public void shareWechatCircle() {
        if (!isAppInstalled(context, "com.tencent.mm")) {
            ToastUtil.showLongToast(getString(R.string.not_install_wx));
            return;
        }
        showShare(WechatMoments.NAME);
    }

    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        // Both callers pass a platform; null would leave it unset.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle("分享直播间");
        // Built from the app's init configuration; with lid 42 both the title link and the share
        // link end in ?lid=42.
        String shareLiveUrl = CuckooApplication.getInitBean().getVue_url().getShare_live_url();
        oks.setTitleUrl(shareLiveUrl + "?lid=" + lid);
        // text是分享文本
        oks.setText("分享直播间");
        oks.setImagePath(imgPath);
        oks.setUrl(shareLiveUrl + "?lid=" + lid);
        oks.show(context);

    }

    public boolean isAppInstalled(Context context, String packagename) {

        try {

            // getPackageInfo throws when the package is not installed, which the catch turns into
            // false; the null check covers a null return.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);

            if (packageInfo == null) {

                return false;

            } else {

                return true;

            }

        } catch (Exception e) {

            return false;

        }

    }


}
