// Stand-in for utilcode (com.blankj.utilcode.util.ActivityUtils): top activity and starting activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The most recently created/resumed activity that is still alive, or null. */
    public static Activity getTopActivity() {
        Utils.getApp();
        Iterator<Activity> it = Utils.ACTIVITIES.descendingIterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public static void startActivity(Intent intent) {
        Context context = getTopActivity();
        if (context == null) {
            context = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
