/*
 * Reports page start, finish and URL loads from a fragment's WebView to its IWebPageView host,
 * toggling progress and hooking image clicks. The WebView itself loads every URL.
 */
package com.torvavex.douyin.webview.config;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvavex.douyin.fragment.CuckooWebViewFragment;

public class MyFragmentWebViewClient extends WebViewClient{
	private IWebPageView mIWebPageView;
	private CuckooWebViewFragment webViewFragment;
	public MyFragmentWebViewClient(IWebPageView iWebPageView) {
		this.mIWebPageView = iWebPageView;
		// The cast requires the host to be a CuckooWebViewFragment; any other IWebPageView makes
		// the constructor throw ClassCastException.
		webViewFragment = (CuckooWebViewFragment) iWebPageView;
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		mIWebPageView.getCurrentUrl(url);
	}



	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.e("shouldOverride",url);
		if (TextUtils.isEmpty(url)) return false;

		mIWebPageView.startProgress();

		// Returning false lets the WebView load the URL itself.
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		mIWebPageView.hindProgressBar();
		mIWebPageView.addImageClickListener();
		super.onPageFinished(view, url);
	}

	@Override
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		super.onScaleChanged(view, oldScale, newScale);
		// Only a zoom jump larger than 7 resets the scale; for example, old 1.0 and new 9.0 give
		// (int)(1.0 / 9.0 * 100) = 11 percent.
		if (newScale - oldScale > 7) {
			view.setInitialScale((int) (oldScale / newScale * 100));
		}
	}
}
