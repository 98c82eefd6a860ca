// Stand-in for the Tencent short-video demo module (com.tencent.qcloud.xiaoshipin): screen size.
package com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
