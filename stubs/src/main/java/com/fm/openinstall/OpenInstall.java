// Stand-in for OpenInstall (com.fm.openinstall.OpenInstall): the install-attribution service is not
// part of this build, so there is no install data: the adapter gets, on the main thread, an
// AppData whose channel and data are empty.
package com.fm.openinstall;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void getInstall(final AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(new AppData("", ""));
            }
        });
    }
}
