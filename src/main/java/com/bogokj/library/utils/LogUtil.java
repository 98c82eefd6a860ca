/*
 * Writes info and error messages to logcat under one fixed tag; a null message prints as "null".
 */
package com.bogokj.library.utils;

import android.util.Log;

/**
 * Logcat output under one tag.
 */
public class LogUtil {

    private static final String TAG = "bogokj";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
