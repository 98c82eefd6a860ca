/*
 * Routes link loads inside a dialog's WebView: custom "bogo" links are handled in app code, and
 * other links load in place after a progress indicator is started. The client casts its page-view
 * interface to CuckooWebViewDialog. It reads and writes that dialog's mProgress90 and mPageFinish
 * flags so the progress bar is hidden in step with page completion.
 */
package com.torvavex.douyin.webview.config;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.dialog.CuckooWebViewDialog;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.OpenAppUtils;

public class MyWebViewClientForDialog extends WebViewClient {

    private IWebPageView mIWebPageView;
    private CuckooWebViewDialog mActivity;

    public MyWebViewClientForDialog(IWebPageView iWebPageView){
        mIWebPageView = iWebPageView;
        // The cast throws ClassCastException unless the IWebPageView passed in is a
        // CuckooWebViewDialog, so this client can only be built with that dialog.
        mActivity = (CuckooWebViewDialog)mIWebPageView;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String s) {
        Log.e("shouldOverride",s);
        // Order matters: both specific bogo checks must come before the generic "bogo" check,
        // which would also match them. Reaching the final return true tells the WebView the app
        // handled the URL.
        if (s.contains("bogo://shopLinkUrl?")){//配置链接

            String getLinkUrl = s.substring("bogo://shopLinkUrl?link_url=".length());
            OpenAppUtils.isInstallByread( CuckooApplication.getAppContext(),getLinkUrl);
        }else if (s.contains("bogo://addshop")){//添加商品

            CuckooWebViewActivity.openH5Activity(CuckooApplication.getAppContext(),true,"选择直播商品",CuckooApplication.getInitBean().getLive_select_goods_url());

        }else if (s.contains("bogo")){

            // Only bogo links carrying is_screen=1 open in a separate activity and close the
            // dialog. Other bogo links return false, so the WebView loads them itself.
            if (s.contains("is_screen=1")){//在新界面打开商品详情
                CuckooWebViewActivity.openShopH5Activity(CuckooApplication.getAppContext(),false,"商品详情",s,false,false);
                mActivity.dismiss();
            }else {
                return false;
            }

        }else {
            //有其他的链接时获取进度条
            mIWebPageView.startProgress();
            return false;
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {

        // If mProgress90 is already set, the bar is hidden now; otherwise the finish is recorded
        // in mPageFinish for the dialog to act on.
        if(mActivity.mProgress90){

            mIWebPageView.hindProgressBar();

        }else{

            mActivity.mPageFinish = true;

        }
        mIWebPageView.addImageClickListener();
        super.onPageFinished(webView, s);


    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {

        super.onScaleChanged(view,oldScale,newScale);

        // Only a jump of more than 7 is undone: old 1.0 and new 9.0 set the initial scale to
        // (1/9)*100 = 11 percent.
        if(newScale - oldScale > 7){

            view.setInitialScale((int)((oldScale / newScale)*100));
        }


    }



    private static class DealedUrl{
        public String url;
        public String params;
    }


}
