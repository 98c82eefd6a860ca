// Stand-in for the Tencent short-video demo module (com.tencent.qcloud.xiaoshipin): getContext()
// gives the running application (found through the framework's ActivityThread, since nothing in the
// app hands it one).
package com.tencent.qcloud.xiaoshipin.common.widget.beautysetting.utils;

import android.content.Context;

public class VideoUtil {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
