/*
 * Shows the shop-opening agreement in a WebView, loading the URL supplied by the application's
 * init data. The confirm button sends a user without a phone number to the phone-binding screen
 * and any other user to the shop-creation screen. This screen closes in both cases. initView
 * configures the WebView before loading the page, so the settings apply to that first load.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.LogUtils;

public class OpenShopTextActivity extends CuckooBaseActivity {

    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_open_text;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        initWebView();

        LogUtils.i("url :" + CuckooApplication.getInitBean().getShops_agreement());
        // The URL is read again from the init data rather than from the intent, so any caller gets
        // the same agreement page.
        web.loadUrl(CuckooApplication.getInitBean().getShops_agreement());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    public static void start(Context context) {
        Intent starter = new Intent(context, OpenShopTextActivity.class);
        context.startActivity(starter);
    }

    private void initWebView() {
        WebSettings webSettings = web.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        // LOAD_DEFAULT uses cached copies when they are valid and otherwise loads from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(true);
        // setMixedContentMode only exists from API 21, so older devices skip it and keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A text zoom of 100 keeps page text at its own size, whatever the system font-scale
        // setting.
        webSettings.setTextZoom(100);
        web.setWebChromeClient(new WebChromeClient());
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        web.setWebViewClient(new WebViewClient());
    }

    @OnClick({R.id.iv_top_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_ok:
                //没绑定手机号就去绑定手机，绑定了就去开店
                if (TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getTel())) {
                    ShopBindPhoneActivity.start(this);
                    // Finishing after the start means pressing back on the next screen does not
                    // return to the agreement.
                    finish();
                } else {
                    AddShopInfoActivity.start(this,-1);
                    finish();
                }
                break;
        }
    }
}
