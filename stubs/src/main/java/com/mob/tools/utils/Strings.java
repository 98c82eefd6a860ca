// Stand-in for MobTools (com.mob.tools.utils.Strings): string resources of the running
// application.
package com.mob.tools.utils;

import android.app.Application;

public class Strings {

    public static String getString(int resId) {
        Application app = currentApplication();
        return app != null ? app.getString(resId) : null;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
