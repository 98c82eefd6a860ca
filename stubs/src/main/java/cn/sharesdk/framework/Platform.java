// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): ShareSDK is not part of this build, so a
// user-info request (third-party sign-in) reports an error to the listener on the main thread;
// no account is ever signed in.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    /** Reported later on the main thread, so a listener set right after this call gets it. */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, ACTION_USER_INFOR, new UnsupportedOperationException(
                            name + " sign-in is not available: ShareSDK is not part of this build"));
                }
            }
        });
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }
}
