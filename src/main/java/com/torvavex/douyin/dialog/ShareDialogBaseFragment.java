/*
 * Shows a dialog that shares content to one of five social platforms through the ShareSDK one-key
 * share UI, after checking that the matching client app is installed. Subclasses supply the layout
 * through getLayoutId and the title, link and image by overriding the three getters, which
 * showShare reads on every share. initView wires the cancel view to dismiss. The fragment is
 * registered with the default EventBus from onStart to onStop, so its MAIN-thread subscriber
 * receives selection events only while it is visible.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class ShareDialogBaseFragment extends CuckooBaseDialogFragment {
    /**
     * initView dereferences this view, so any layout returned by getLayoutId must contain
     * cancel_dialog.
     */
    @BindView(R.id.cancel_dialog)
    TextView cancelDialog;
    public ShareDialogBaseFragment(){
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // Returns 0, so this class brings no layout of its own and subclasses return their layout
        // resource.
        return 0;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering twice, which EventBus
        // rejects with an exception; onStop unregisters, so each start and stop pair stays
        // balanced.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {
    }



    /**
     * Defaults are empty strings. showShare uses the title as both the title and the body text,
     * and the URL as both the title link and the shared link.
     */
    public String getShareTilte(){
        return "";
    }
    public String getShareUrl(){
        return "";
    }
    public String getShareImg(){
        return "";
    }

    public void shareWechat() {
        // Both WeChat targets check the same client package. When it is missing, a toast is shown
        // and no share UI opens.
        boolean installed = isAppInstalled(getActivity(), "com.tencent.mm");
        if (!installed) {
            ToastUtil.showLongToast(getString(R.string.not_install_wx));
        }else{
            showShare(Wechat.NAME);
        }
    }

    public void shareWechatCircle() {
        boolean installed = isAppInstalled(getActivity(), "com.tencent.mm");;
        if (!installed) {
            ToastUtil.showLongToast(getString(R.string.not_install_wx));
        }else{
            showShare(WechatMoments.NAME);
        }
    }

    public void shareQQCircle() {
        boolean installed = isAppInstalled(getActivity(), "com.tencent.mobileqq");
        if (!installed) {
            ToastUtil.showLongToast(getString(R.string.not_install_qq));
        }else{
            showShare(QZone.NAME);
        }
    }

    public void shareQQ() {
        boolean installed = isAppInstalled(getActivity(), "com.tencent.mobileqq");
        if (!installed) {
            ToastUtil.showLongToast(getString(R.string.not_install_qq));
        }else{
            showShare(QQ.NAME);
        }
    }

    public void shareWeiBo() {

        boolean installed = isAppInstalled(getActivity(), "com.sina.weibo");;
        if (!installed) {
            ToastUtil.showLongToast(getString(R.string.not_install_sina));
        }else{
            showShare(SinaWeibo.NAME);
        }
    }

    /**
     * Builds a new share request from the subclass getters on each call, so changes to the shared
     * data take effect on the next tap. A null name leaves the platform unset; the five callers
     * here always pass a platform NAME constant.
     */
    private void showShare(String platformedName) {
        OnekeyShare oks = new OnekeyShare();
//平台分享
        if (platformedName != null) {
            oks.setPlatform(platformedName);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(getShareTilte());
        // 标题的网络链接
        oks.setTitleUrl(getShareUrl());
        // 分享文本
        oks.setText(getShareTilte());
        // 图片的网络路径
        oks.setImageUrl(getShareImg());
        // 分享链接
        oks.setUrl(getShareUrl());

        // 启动分享GUI
        oks.show(getContext());
    }


    /**
     * getPackageInfo throws when the package is absent, and a null context throws as well. Every
     * exception maps to false, so callers treat any failure as not installed.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

}
