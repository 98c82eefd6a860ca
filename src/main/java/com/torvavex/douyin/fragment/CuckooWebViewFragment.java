/*
 * Hosts a WebView inside a pager tab and implements IWebPageView, so the web view client and the
 * chrome client can drive its progress bar and full-screen video layer. initView finds the views
 * and configures the WebView. fetchData builds the final URL with CuckooWebViewActivity.buildUrl
 * and loads it. onDestroyView detaches and destroys the WebView. Full-screen video is shown by
 * swapping visibility between the WebView and the fl_video_full container.
 */
package com.torvavex.douyin.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.webview.config.IWebPageView;
import com.torvavex.douyin.webview.config.ImageClickInterface;
import com.torvavex.douyin.webview.config.MyFragmentWebViewClient;

/**
 * One H5 page as a pager tab (e.g. the sent / received red packets). Links stay inside the tab.
 * The page loads the first time the tab is shown.
 */
public class CuckooWebViewFragment extends CuckooBaseFragment implements IWebPageView {

    private static final String KEY_URL = "url";
    private static final String KEY_NEED_TOKEN = "is_need_token";

    private WebView webView;
    private ProgressBar pbProgress;
    private FrameLayout flVideoFull;

    /**
     * isNeedToken appends the signed-in user's token and uid to url, as CuckooWebViewActivity does.
     */
    public static CuckooWebViewFragment newInstance(boolean isNeedToken, String url) {
        CuckooWebViewFragment fragment = new CuckooWebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putBoolean(KEY_NEED_TOKEN, isNeedToken);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(View view) {
        super.initView(view);
        webView = view.findViewById(R.id.web_view);
        pbProgress = view.findViewById(R.id.pb_web_progress);
        flVideoFull = view.findViewById(R.id.fl_video_full);
        // JavaScript and DOM storage are turned on for the H5 pages. Wide viewport together with
        // overview mode scales a page laid out wider than the screen down to fit.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Exposes ImageClickInterface to page script as window.imagelistener; the script injected
        // by addImageClickListener calls it.
        webView.addJavascriptInterface(new ImageClickInterface(getContext()), "imagelistener");
        webView.setWebViewClient(new MyFragmentWebViewClient(this));
        // The chrome client sends load progress to the bar, moves video that the page plays full
        // screen into fl_video_full, and brings the page back when the video leaves full screen.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressChanged(newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                fullViewAddView(view);
                showVideoFullView();
            }

            @Override
            public void onHideCustomView() {
                hindVideoFullView();
            }
        });
    }

    @Override
    public void fetchData() {
        super.fetchData();
        Bundle args = getArguments();
        // Without arguments there is no URL, so nothing loads and the progress bar is left as it
        // was.
        if (args == null) {
            return;
        }
        // The bar is shown and reset to 0 before loading starts. progressChanged hides it again
        // once progress reaches 100.
        startProgress();
        webView.loadUrl(CuckooWebViewActivity.buildUrl(args.getString(KEY_URL), args.getBoolean(KEY_NEED_TOKEN)));
    }

    @Override
    public void onDestroyView() {
        // The WebView is removed from its parent before destroy() and the field is then nulled.
        // Because of the null check, a second call does nothing.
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
        hindWebView();
    }

    @Override
    public void hindVideoFullView() {
        // Clearing the container drops the video view the chrome client added, before the page is
        // shown again.
        flVideoFull.removeAllViews();
        flVideoFull.setVisibility(View.GONE);
        showWebView();
    }

    @Override
    public void fullViewAddView(View view) {
        // Any earlier full-screen view is removed first, so the container holds at most one child,
        // stretched to fill it.
        flVideoFull.removeAllViews();
        flVideoFull.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void startProgress() {
        pbProgress.setVisibility(View.VISIBLE);
        pbProgress.setProgress(0);
    }

    @Override
    public void hindProgressBar() {
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void progressChanged(int newProgress) {
        pbProgress.setProgress(newProgress);
        // Uses >= so that any value of 100 or more hides the bar.
        if (newProgress >= 100) {
            hindProgressBar();
        }
    }

    @Override
    public void addImageClickListener() {
        // The injected script gives every img element already in the page an onclick handler. The
        // handler passes the image's src, and its alt or an empty string, to imageClick. Images
        // added to the page later get no handler.
        webView.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){"
                + "window.imagelistener.imageClick(this.src,this.alt||'');}}})()");
    }

    /**
     * Left empty, so this IWebPageView callback, and the two below, have no effect in this tab.
     */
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
