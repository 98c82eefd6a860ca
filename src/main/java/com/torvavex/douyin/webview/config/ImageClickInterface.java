/*
 * Exposes two @JavascriptInterface methods that page scripts can call with a text string and an
 * image string, and keeps the Context given at construction.
 */
package com.torvavex.douyin.webview.config;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

public class ImageClickInterface {

    private Context context;
    public ImageClickInterface(Context c) {
        this.context = c;
    }

    @JavascriptInterface
    public void textClick(String text, String imgText) {
        // The method acts only when both strings are non-empty; a null or empty value in either
        // one skips the block.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(imgText)) {
        }
    }

    @JavascriptInterface
    public void imageClick(String imgText1, String imgText2) {
    }
}
