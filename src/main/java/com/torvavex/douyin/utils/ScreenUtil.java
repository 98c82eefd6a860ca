/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package com.torvavex.douyin.utils;

import android.content.Context;

public class ScreenUtil {

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
