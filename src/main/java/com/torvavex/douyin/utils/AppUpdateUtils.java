package com.torvavex.douyin.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.bean.InitBean;

/**
 * Compares the installed versionCode with the server's android_version from the init config and
 * offers the android_url download when the server's is newer (without a way to decline when
 * force_update is 1).
 */
public class AppUpdateUtils {

    private final Activity activity;

    public AppUpdateUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * showLatestTip: also tell the user when the installed version is already the newest.
     */
    public void checkUpdate(boolean showLatestTip) {
        InitBean config = CuckooApplication.getInitBean();
        final String url = config.getAndroid_url();
        // Compares integer version codes. With an empty url no dialog is shown, and showLatestTip
        // then gives the latest-version toast.
        if (config.getAndroid_version() > TDevice.getVersionCode() && !TextUtils.isEmpty(url)) {
            // When force is set, back and outside taps cannot dismiss the dialog, and there is no
            // decline button.
            boolean force = config.getForce_update() == 1;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle("发现新版本")
                    .setMessage("有新版本可以下载，是否现在更新？")
                    .setCancelable(!force)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CuckooUtils.openSystemWeb(activity, url);
                        }
                    });
            if (!force) {
                builder.setNegativeButton("以后再说", null);
            }
            builder.show();
        } else if (showLatestTip) {
            ToastUtil.showShortToast("当前已是最新版本");
        }
    }
}
