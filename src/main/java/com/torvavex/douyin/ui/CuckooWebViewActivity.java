package com.torvavex.douyin.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.chat.ChatActivity;
import com.torvavex.douyin.event.PushVideoSelectGoodEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.webview.config.IWebPageView;
import com.torvavex.douyin.webview.config.ImageClickInterface;
import com.torvavex.douyin.webview.config.JsClickInterface;
import com.torvavex.douyin.webview.config.MyWebViewClient;
import com.tencent.imsdk.TIMConversationType;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's H5 screen: a title bar over a WebView that shows one of the server's pages (wallet,
 * orders, agreements, ads...). Links are handled by MyWebViewClient (payments, goods, invite
 * sharing); pages call back through the "android" JavaScript interface (JsClickInterface). Back
 * goes back in the page history first.
 */
public class CuckooWebViewActivity extends CuckooBaseActivity implements IWebPageView,
        AlipayService.AliPayListener, JsClickInterface.OnJsCallBack {

    /**
     * Extra keys written by openShopH5Activity and read back in initView and initData.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_NEED_TOKEN = "is_need_token";
    private static final String EXTRA_SHOW_TITLE = "show_title";
    private static final String EXTRA_CAN_GO_BACK = "can_go_back";

    private WebView webView;
    private ProgressBar pbProgress;
    private FrameLayout flVideoFull;
    private TextView tvTitle;
    private View fullView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private boolean canGoBack;

    /**
     * Opens url with the given title. isNeedToken appends the signed-in user's token and uid, for
     * pages that act on the user's account; pages shown before sign-in pass false.
     */
    public static void openH5Activity(Context context, boolean isNeedToken, String title, String url) {
        // Title bar shown, and back walks the page history.
        openShopH5Activity(context, isNeedToken, title, url, true, true);
    }

    /**
     * Like openH5Activity, for shop pages that bring their own header: showTitle false hides the
     * app's title bar, canGoBack false makes back close the screen at once instead of walking the
     * page history.
     */
    public static void openShopH5Activity(Context context, boolean isNeedToken, String title, String url,
                                          boolean showTitle, boolean canGoBack) {
        Intent intent = new Intent(context, CuckooWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_NEED_TOKEN, isNeedToken);
        intent.putExtra(EXTRA_SHOW_TITLE, showTitle);
        intent.putExtra(EXTRA_CAN_GO_BACK, canGoBack);
        // Some callers only have the application context.
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires a new task, or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * url with "token" and "uid" query parameters of the signed-in user added, e.g.
     * "http://h/a?x=1" becomes "http://h/a?x=1&token=T&uid=U". Without a signed-in user the url is
     * returned unchanged.
     */
    public static String buildUrl(String url, boolean isNeedToken) {
        // A null url loads the empty string.
        if (url == null) {
            return "";
        }
        if (!isNeedToken || CuckooModelUtils.getUserInfoModel() == null) {
            return url;
        }
        String token = CuckooModelUtils.getUserInfoModel().getToken();
        String uid = CuckooModelUtils.getUserInfoModel().getUid();
        // A missing token or uid still adds the parameter, empty: "token=&uid=".
        return url + (url.contains("?") ? "&" : "?") + "token=" + (token == null ? "" : token)
                + "&uid=" + (uid == null ? "" : uid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_webview;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        webView = findViewById(R.id.web_view);
        pbProgress = findViewById(R.id.pb_web_progress);
        flVideoFull = findViewById(R.id.fl_video_full);
        tvTitle = findViewById(R.id.tv_top_title);
        findViewById(R.id.iv_top_back).setOnClickListener(this);

        Intent intent = getIntent();
        tvTitle.setText(intent.getStringExtra(EXTRA_TITLE));
        // Both flags default to true when the intent lacks them, matching what openH5Activity
        // passes.
        findViewById(R.id.rl_top_bar).setVisibility(intent.getBooleanExtra(EXTRA_SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        canGoBack = intent.getBooleanExtra(EXTRA_CAN_GO_BACK, true);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initSet() {
        WebSettings settings = webView.getSettings();
        // Both interfaces below and the injected image script need JavaScript on.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The names "android" and "imagelistener" are what page scripts call.
        // addImageClickListener relies on "imagelistener" too.
        webView.addJavascriptInterface(new JsClickInterface(this, this), "android");
        webView.addJavascriptInterface(new ImageClickInterface(this), "imagelistener");
        webView.setWebViewClient(new MyWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title replaces an empty one from the caller.
                if (TextUtils.isEmpty(tvTitle.getText()) && !TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Kept so back can tell the WebView the full-screen view is gone.
                customViewCallback = callback;
                fullViewAddView(view);
                showVideoFullView();
            }

            @Override
            public void onHideCustomView() {
                // The WebView ended full screen itself, so only the views are restored.
                hindVideoFullView();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The bar is reset to 0 before each load; progressChanged hides it at 100.
        startProgress();
        webView.loadUrl(buildUrl(intent.getStringExtra(EXTRA_URL), intent.getBooleanExtra(EXTRA_NEED_TOKEN, false)));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_top_back) {
            goBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. goBack decides between leaving full screen, walking the
        // history and closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // Order matters: full screen is left first, then the page history is walked if allowed,
        // and only then does the screen close.
        if (fullView != null) {
            if (customViewCallback != null) {
                // The field is cleared before the call, so the callback runs at most once even if
                // hiding leads back into this class.
                WebChromeClient.CustomViewCallback callback = customViewCallback;
                customViewCallback = null;
                callback.onCustomViewHidden();
            }
            hindVideoFullView();
        } else if (canGoBack && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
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
        flVideoFull.removeAllViews();
        flVideoFull.setVisibility(View.GONE);
        fullView = null;
        showWebView();
    }

    @Override
    public void fullViewAddView(View view) {
        fullView = view;
        // Only one full-screen view is shown at a time.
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
        if (newProgress >= 100) {
            hindProgressBar();
        }
    }

    /**
     * Lets a tap on any image of the page reach the "imagelistener" interface.
     */
    @Override
    public void addImageClickListener() {
        // Only images already on the page when this runs get the handler. A missing alt is sent as
        // an empty string.
        webView.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){"
                + "window.imagelistener.imageClick(this.src,this.alt||'');}}})()");
    }

    @Override
    public void getCurrentUrl(String url) {
    }

    /**
     * A good picked on the goods-selection page goes back to the screen that asked for it, both as
     * the activity result (gid, title) and as PushVideoSelectGoodEvent.
     */
    @Override
    public void onSelectGod(String gid, String goodname) {
        // Both the activity result and the event are sent, so a caller waiting on either one gets
        // the pick.
        Intent data = new Intent();
        data.putExtra("gid", gid);
        data.putExtra("title", goodname);
        setResult(RESULT_OK, data);
        PushVideoSelectGoodEvent event = new PushVideoSelectGoodEvent();
        event.setGid(gid);
        event.setName(goodname);
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * A page's "message this user" link opens the chat with that user (IM id "bugu_" + uid).
     */
    @Override
    public void onPrivateMsg(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // The IM id is the uid with the "bugu_" prefix. An empty uid opens nothing.
        ChatActivity.navToChat(this, "bugu_" + uid, TIMConversationType.C2C);
    }

    /**
     * The page hands over a link to continue at; it is opened in this WebView.
     */
    @Override
    public void wap_intercept(String sign, String bString, String jump_url) {
        // An empty jump_url is ignored.
        if (!TextUtils.isEmpty(jump_url)) {
            startProgress();
            webView.loadUrl(jump_url);
        }
    }

    /**
     * A payment started from the page succeeded: the page is reloaded so it shows the new state.
     */
    @Override
    public void onAliPaySuccessListener() {
        ToastUtil.showShortToast("支付成功");
        webView.reload();
    }

    @Override
    public void onAliPayErrorsListener(String errors) {
        // errors is shown as is when non-empty; otherwise a generic failure text is shown.
        ToastUtil.showShortToast(TextUtils.isEmpty(errors) ? "支付失败" : errors);
    }
}
