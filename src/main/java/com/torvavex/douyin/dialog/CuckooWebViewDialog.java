/*
 * Shows a web page in a 450dp-tall bottom sheet and carries out the page callbacks that its web
 * client and chrome client call. initView turns on JavaScript and DOM storage, adds the
 * "imagelistener" bridge and both clients, resets the progress bar, then loads the address. The
 * two public flags are written both here and by the web client, and startProgress clears them for
 * each load. The web view and the full-screen video frame swap visibility through paired show/hind
 * calls. onDestroyView detaches and destroys the web view.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.DisplayUtils;
import com.torvavex.douyin.webview.config.IWebPageView;
import com.torvavex.douyin.webview.config.ImageClickInterface;
import com.torvavex.douyin.webview.config.MyWebViewClientForDialog;

/**
 * An H5 page in a bottom sheet, for pages shown over a live room (e.g. the room's goods). The app's
 * own "bogo" links are handled by MyWebViewClientForDialog (goods details open full screen and close
 * the sheet). The progress bar goes away once the page has finished and loading passed 90%,
 * whichever of the two comes last.
 */
@SuppressLint("ValidFragment")
public class CuckooWebViewDialog extends CuckooBaseDialogFragment implements IWebPageView {

    /**
     * Set by the web client when the page finished before progress reached 90.
     */
    public boolean mPageFinish;
    /**
     * Set once progress has reached 90; the web client then hides the bar as soon as the page
     * finishes.
     */
    public boolean mProgress90;

    /**
     * Passed with isNeedToken to CuckooWebViewActivity.buildUrl to form the address actually
     * loaded.
     */
    private String url;
    private boolean isNeedToken;
    private WebView webView;
    private ProgressBar pbProgress;
    /**
     * Holds the view given to fullViewAddView; it is shown in place of the web view between
     * showVideoFullView and hindVideoFullView.
     */
    private FrameLayout flVideoFull;

    public CuckooWebViewDialog(boolean isNeedToken, String url) {
        this.isNeedToken = isNeedToken;
        this.url = url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cuckoo_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(View view) {
        // Drops the dialog's title bar so the layout fills the whole sheet.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        webView = view.findViewById(R.id.web_view);
        pbProgress = view.findViewById(R.id.pb_web_progress);
        flVideoFull = view.findViewById(R.id.fl_video_full);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Exposes ImageClickInterface to page scripts as window.imagelistener, which the script in
        // addImageClickListener calls.
        webView.addJavascriptInterface(new ImageClickInterface(getContext()), "imagelistener");
        // The client gets this dialog as its page view, so its callbacks land in the methods below
        // and can set the two flags.
        webView.setWebViewClient(new MyWebViewClientForDialog(this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressChanged(newProgress);
            }
        });
        // Must come before loadUrl so both flags are cleared before the first progress or finish
        // callback for this load.
        startProgress();
        webView.loadUrl(CuckooWebViewActivity.buildUrl(url, isNeedToken));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A fixed height, whatever the page's own height.
        lp.height = DisplayUtils.dp2px(450);
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroyView() {
        // The null check makes a second call do nothing.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showVideoFullView() {
        flVideoFull.setVisibility(View.VISIBLE);
        // The video frame covers the sheet, so the page is hidden but keeps its layout.
        hindWebView();
    }

    @Override
    public void hindVideoFullView() {
        // Drops the full-screen view so it does not linger in the hidden frame.
        flVideoFull.removeAllViews();
        flVideoFull.setVisibility(View.GONE);
        showWebView();
    }

    @Override
    public void fullViewAddView(View view) {
        // Cleared first so the frame holds only one view at a time.
        flVideoFull.removeAllViews();
        flVideoFull.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void startProgress() {
        // Both flags are reset so each new load goes through the 90%-or-finish handshake again.
        mPageFinish = false;
        mProgress90 = false;
        pbProgress.setVisibility(View.VISIBLE);
        pbProgress.setProgress(0);
    }

    @Override
    public void hindProgressBar() {
        pbProgress.setVisibility(View.GONE);
    }

    /**
     * At 90% the bar either goes at once (the page already finished) or waits for the finish.
     */
    @Override
    public void progressChanged(int newProgress) {
        pbProgress.setProgress(newProgress);
        // The flag makes this branch run once per load. Example: progress 40, 95, 100 with the
        // page already finished: at 95 the flag is set and the bar hides; at 100 nothing happens.
        if (newProgress >= 90 && !mProgress90) {
            mProgress90 = true;
            if (mPageFinish) {
                hindProgressBar();
            }
        }
    }

    @Override
    public void addImageClickListener() {
        // Sets an onclick on every img element that exists when the script runs, passing src and
        // alt (or an empty string) to imageClick; images added later get no handler.
        webView.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){"
                + "window.imagelistener.imageClick(this.src,this.alt||'');}}})()");
    }

    @Override
    public void getCurrentUrl(String url) {
    }

    @Override
    public void onSelectGod(String gid, String goodname) {
    }

    @Override
    public void onPrivateMsg(String uid) {
    }
}
