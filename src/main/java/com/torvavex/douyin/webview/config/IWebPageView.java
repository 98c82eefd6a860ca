/*
 * Callbacks that a page host implements so that the web view clients can report the current URL,
 * toggle the progress bar, hook image clicks and pass on selected goods or private-message
 * targets.
 */
package com.torvavex.douyin.webview.config;

import android.view.View;

public interface IWebPageView {
	void showWebView();
	void hindWebView();
	void showVideoFullView();
	void hindVideoFullView();
	void fullViewAddView(View view);
	void startProgress();
	void hindProgressBar();
	void progressChanged(int newProgress);
	void addImageClickListener();
	void getCurrentUrl(String url);
	void onSelectGod(String gid,String goodname);
	void onPrivateMsg(String uid);
}
