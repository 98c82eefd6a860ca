package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.torvavex.douyin.CuckooApplication;

/**
 * Facts about this device and this install.
 */
public class TDevice {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth() {
        // Uses the application context, so it can be called where no Activity or View is at hand.
        return CuckooApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight() {
        return CuckooApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The installed versionCode, 0 if it cannot be read.
     */
    public static int getVersionCode() {
        Context context = CuckooApplication.getAppContext();
        try {
            // For this app's own package the lookup should succeed. The catch covers the checked
            // exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
