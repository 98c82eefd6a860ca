package com.torvavex.douyin.utils;

import android.util.Log;

/**
 * Logcat under the app's tag, or under a tag of the caller's choosing.
 */
public class LogUtils {

    private static final String TAG = "douyin";

    public static void d(String msg) {
        // Log rejects a null message; String.valueOf logs it as "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
