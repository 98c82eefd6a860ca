/*
 * Starts the app the way the launcher would: it resolves the manifest's MAIN/LAUNCHER activity
 * instead of naming a class, then follows whatever intent that activity starts. One test covers a
 * new install, whose splash loads the init config and then opens password sign-in. The other
 * covers a saved sign-in, which goes straight to the main screen and logs the user into IM. A
 * screenshot is taken at each step.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.tencent.imsdk.TIMManager;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/**
 * The app's start, run as Android would run it: the launcher activity of the manifest, then each
 * screen it opens, with a screenshot of each in target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestSupport {

    private static Activity launchLauncher() {
        // Limiting the query to the app's own package keeps the resolution away from any other
        // launcher activity on the device.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertNotNull("the manifest names a launcher activity", info);
        // Turns the implicit intent into an explicit one, because open() loads the class named by
        // getComponent().
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return open(main);
    }

    @Test
    public void newUserSeesSplashThenPasswordSignIn() throws Exception {
        Activity splash = launchLauncher();
        assertTrue(splash instanceof SplashActivity);
        // Waits for the splash's init request to the server to finish; the IM flag from that
        // config is then checked.
        idleUntil(() -> CuckooApplication.getInitBean() != null);
        assertEquals(1, CuckooApplication.getInitBean().getIs_open_im());
        screenshot(splash, "1-splash");

        // nextStarted skips permission-request intents, so this is the splash's real next screen.
        Intent next = nextStarted();
        assertNotNull("the splash opens the next screen", next);
        Activity login = open(next);
        assertTrue(login instanceof UsePasswordLoginActivity);
        assertNotNull(login.findViewById(R.id.login_btn));
        screenshot(login, "2-password-sign-in");
    }

    @Test
    public void returningUserGoesToMainScreenSignedInToIm() throws Exception {
        // The server must know this user and the sign-in must be saved before launch, since the
        // splash decides its route at start-up.
        State.User user = server.state().addUser("13800000001", "abc12345", "Returning");
        saveSignIn(user);

        launchLauncher();
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(CuckooMainActivity.class.getName(), next.getComponent().getClassName());
        // The IM identity is the uid prefixed with "bugu_", e.g. uid 7 gives "bugu_7".
        assertEquals("bugu_" + user.uid, TIMManager.getInstance().getLoginUser());
        screenshot(open(next), "3-main");
    }
}
