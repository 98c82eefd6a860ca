package com.torvavex.douyin.utils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Application toasts; safe from any thread, a new toast replaces the one showing.
 */
public class ToastUtil {

    public static void showShortToast(String text) {
        // Delegates to the utilcode ToastUtils, which handles threading and replacement.
        ToastUtils.showShort(text);
    }

    public static void showLongToast(String text) {
        ToastUtils.showLong(text);
    }
}
