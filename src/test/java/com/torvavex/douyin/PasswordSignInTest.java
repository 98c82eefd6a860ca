/*
 * Drives phone-and-password sign-in from a fresh start against the test server's state. The splash
 * leads to the sign-in screen, and the tests check toasts, what SaveData holds and which IM user
 * is logged in. Each test seeds a user in server.state(), reaches the sign-in screen through
 * signInScreen and fills the form with signIn. The before-hook resets the IM manager, so a login
 * from an earlier test cannot satisfy the getLoginUser checks. The reset-password test keeps using
 * the same sign-in activity after the reset screen closes.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.tencent.imsdk.TIMManager;
import com.torvavex.douyin.dialog.CuckooForbidLoginDialog;
import com.torvavex.douyin.login.foundPassword.view.FoundPasswordActivity;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;

import stubserver.State;

/** Signing in with phone and password, the forgotten-password screen, a banned account. */
public class PasswordSignInTest extends AppTestSupport {

    private static final String TEL = "13800000004";

    @Before
    public void signedOutOfIm() {
        TIMManager.getInstance().reset();
    }

    /** The app's start for a new install: the splash, then the password sign-in screen. */
    private static UsePasswordLoginActivity signInScreen() {
        launch(SplashActivity.class);
        // Waits until the application holds its init data before reading the started intent, which
        // the assertion below expects to be the sign-in screen.
        idleUntil(() -> CuckooApplication.getInitBean() != null);
        Intent next = nextStarted();
        assertNotNull("the splash opens the sign-in screen", next);
        return (UsePasswordLoginActivity) open(next);
    }

    private boolean askedFor(String path) {
        // The request log is read under the state's lock because the server may append to it while
        // the stream walks it. Matching ignores case and looks at the end of each entry.
        synchronized (server.state()) {
            return server.state().requestLog.stream().anyMatch(r -> r.toLowerCase().endsWith(path));
        }
    }

    private static void signIn(Activity login, String tel, String password) {
        type(login, R.id.tel_no_edit, tel);
        type(login, R.id.password_edit, password);
        click(login.findViewById(R.id.login_btn));
    }

    @Test
    public void userSignsInWithPhoneAndPassword() {
        State.User user = server.state().addUser(TEL, "secret123", "Pat");
        UsePasswordLoginActivity login = signInScreen();

        signIn(login, "", "secret123");
        assertEquals("手机号不可为空", lastToast());
        signIn(login, TEL, "");
        assertEquals("密码不可为空", lastToast());
        // Lets queued work run, so any request fired by the two empty-field taps would already be
        // in the log when askedFor looks.
        settle();
        assertFalse("nothing is sent for empty fields", askedFor("/api/login/pass_login"));

        signIn(login, TEL, "wrong-pass");
        // A wrong password needs a server round trip, so the test idles until that toast shows.
        // The screen must stay open and no user info may be saved.
        idleUntil(() -> "手机号或密码错误".equals(lastToast()));
        assertEquals("手机号或密码错误", lastToast());
        assertFalse(login.isFinishing());
        assertNull(SaveData.getInstance().getUserInfo());

        signIn(login, TEL, "secret123");
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(CuckooMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // After a good sign-in the saved id and token match the seeded user, and the IM login name
        // is the uid with the prefix shown; for example, uid 7 gives "bugu_7".
        assertEquals(String.valueOf(user.uid), SaveData.getInstance().getId());
        assertEquals(user.token, SaveData.getInstance().getToken());
        assertEquals("bugu_" + user.uid, TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        server.state().addUser(TEL, "old-pass1", "Pat");
        UsePasswordLoginActivity login = signInScreen();

        click(login.findViewById(R.id.found_pass_btn));
        Intent found = nextStarted();
        assertEquals(FoundPasswordActivity.class.getName(), found.getComponent().getClassName());
        Activity reset = open(found);
        type(reset, R.id.et_phone, TEL);
        click(reset.findViewById(R.id.tv_get_code));
        // The code sent by SMS is only readable from the server's state, so the test waits for the
        // send request to land and then types the stored code back.
        idleUntil(() -> server.state().smsCode(TEL) != null);
        String code = server.state().smsCode(TEL);
        assertNotNull("a code was sent to the phone", code);

        type(reset, R.id.et_code, code);
        type(reset, R.id.et_password, "new-pass2");
        type(reset, R.id.et_password_again, "new-pass2");
        click(reset.findViewById(R.id.tv_submit));
        idleUntil(reset::isFinishing);
        assertEquals("密码设置成功", lastToast());

        // The sign-in screen, still open under the closed reset screen, must now reject the old
        // password and accept the new one.
        signIn(login, TEL, "old-pass1");
        idleUntil(() -> "手机号或密码错误".equals(lastToast()));
        assertEquals("手机号或密码错误", lastToast());
        signIn(login, TEL, "new-pass2");
        Intent next = nextStarted();
        assertEquals(CuckooMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.state().userByTel(TEL).token, SaveData.getInstance().getToken());
    }

    @Test
    public void bannedAccountSeesTheForbidDialog() {
        // The seeded user's open field is set to "2". With it, the correct password brings up the
        // forbid dialog instead of the main screen, and no session is saved.
        server.state().addUser(TEL, "secret123", "Pat").open = "2";
        UsePasswordLoginActivity login = signInScreen();

        signIn(login, TEL, "secret123");
        // A one-element array lets the lambda hand the fragment it found back out of idleUntil for
        // the type check that follows.
        Fragment[] shown = {null};
        idleUntil(() -> (shown[0] = login.getSupportFragmentManager().findFragmentByTag("")) != null);
        assertTrue(shown[0] instanceof CuckooForbidLoginDialog);
        assertFalse(login.isFinishing());
        assertNull(SaveData.getInstance().getUserInfo());
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }
}
