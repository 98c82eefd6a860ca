package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a shop link outside the app: in the app installed for it (e.g. a shop app's own link
 * scheme) or else the browser.
 */
public class OpenAppUtils {

    /**
     * Returns whether something on the device could open the link; if nothing can, a toast says
     * so.
     */
    public static boolean isInstallByread(Context context, String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            ToastUtil.showShortToast("链接为空");
            return false;
        }
        // Decoded first, so a fully percent-encoded link gets its real scheme and parts before
        // being matched to an app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Uri.decode(linkUrl)));
        // Needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No matching app gives a toast and false instead of an ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.showShortToast("没有可以打开该链接的应用");
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
