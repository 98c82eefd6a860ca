package com.bogokj.library.utils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short application toast, callable from any thread.
 */
public class SDToast {

    public static void showToast(String text) {
        // ToastUtils does the hand-off to the main thread.
        ToastUtils.showShort(text);
    }
}
