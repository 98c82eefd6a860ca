/*
 * Robolectric tests that drive SMS-code registration and SMS-code sign-in through the real screens
 * against the stub server, checking both the toasts the user sees and what `server.state()`
 * recorded. Each test starts at the splash, reaches the password sign-in screen, then follows one
 * branch. A new phone goes through registration, profile completion and the main screen. A known
 * phone goes through code sign-in and the main screen. Each test ends on the invite code dialog
 * the main screen shows. The helpers read screens in the order they were started (`nextStarted`),
 * so each step has to open its screen before the next one is read.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.imsdk.TIMManager;
import com.torvavex.douyin.dialog.CuckooInviteCodeDialogFragment;
import com.torvavex.douyin.login.useCodeLogin.UseCodeLoginActivity;
import com.torvavex.douyin.login.useCodeLogin.view.UseCodeRegeistActivity;
import com.torvavex.douyin.login.userDetailComplete.view.UserDetailCompleteActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import stubserver.State;

/** Registering or signing in with an SMS code, completing the profile, the invite code. */
public class CodeSignInTest extends AppTestSupport {

    /**
     * The phone both tests sign in with; it differs from the inviter's number so the registration
     * creates a fresh user.
     */
    private static final String TEL = "13900000005";

    @Before
    public void signedOutOfIm() {
        // Clears the IM session before each test, so the IM login user checked after registration
        // can only come from that test's sign-in.
        TIMManager.getInstance().reset();
    }

    /** The app's start for a new install: the splash, then the password sign-in screen. */
    private static Activity signInScreen() {
        launch(SplashActivity.class);
        // Waits until both the init data and the city data are loaded before reading the started
        // screen, so `nextStarted` isn't read before the splash moves on.
        idleUntil(() -> CuckooApplication.getInitBean() != null && SaveAppData.getInstance().getCityData() != null);
        Intent next = nextStarted();
        assertNotNull("the splash opens the sign-in screen", next);
        return open(next);
    }

    private static Activity openNext(Class<?> expected) {
        Intent next = nextStarted();
        assertNotNull("a screen was opened", next);
        // Comparing the component's class name makes a wrong screen fail here, before any later
        // `findViewById` on the wrong layout.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(next);
    }

    private boolean askedFor(String path) {
        // Scans the request log while holding the state's monitor. Each logged request is
        // lower-cased before the substring test but `path` is not, so callers must pass `path` in
        // lower case.
        synchronized (server.state()) {
            return server.state().requestLog.stream().anyMatch(r -> r.toLowerCase().contains(path));
        }
    }

    /**
     * Depth-first walk that clicks every `TextView` whose text equals `text` exactly. It keeps
     * walking after a hit, so duplicate labels are all clicked.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * Writes an 8×8 solid blue PNG into the app's cache directory; its bytes are later compared
     * with what the stub server stored as the avatar.
     */
    private static File avatarFile() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void newPhoneRegistersCompletesProfileAndReachesMain() throws Exception {
        // The inviter exists only so its invite code can be entered at the end and checked against
        // the new user's `inviterUid`.
        State.User inviter = server.state().addUser("13900000009", "abc12345", "Inviter");
        Activity login = signInScreen();
        click(login.findViewById(R.id.login_to_regeist_tv));
        Activity reg = openNext(UseCodeRegeistActivity.class);

        // Sending a code with no phone number must stop at a toast.
        click(reg.findViewById(R.id.get_send_code_btn));
        assertEquals(reg.getString(R.string.tel_num_empty), lastToast());
        type(reg, R.id.tel_no_edit, TEL);
        click(reg.findViewById(R.id.get_send_code_btn));
        TextView getCode = reg.findViewById(R.id.get_send_code_btn);
        // The code is issued asynchronously, so the test waits for the server to hold one. After
        // that the button shows a countdown such as "59s" and is disabled.
        idleUntil(() -> server.state().smsCode(TEL) != null);
        assertNotNull(server.state().smsCode(TEL));
        assertTrue("the countdown runs: " + getCode.getText(), getCode.getText().toString().matches("\\d+s"));
        assertFalse(getCode.isEnabled());

        ((CheckBox) reg.findViewById(R.id.regeist_rules_checkbox)).setChecked(true);
        type(reg, R.id.regeist_pwd_et, "abc12345");
        // With the terms accepted and a password typed but no code, the toast appears. `settle`
        // lets any stray request land before the log is checked.
        click(reg.findViewById(R.id.login_btn));
        assertEquals(reg.getString(R.string.code_empty), lastToast());
        settle();
        assertFalse("nothing is sent without a code", askedFor("/api/login/registered"));
        type(reg, R.id.send_code_edit, server.state().smsCode(TEL));
        click(reg.findViewById(R.id.login_btn));
        Activity detail = openNext(UserDetailCompleteActivity.class);
        State.User user = server.state().userByTel(TEL);
        assertNotNull("the server registered the phone", user);
        assertTrue(user.checkPassword("abc12345"));
        // `isregister` is "0" right after registration and becomes "1" only once the profile is
        // completed (checked further down).
        assertEquals("0", user.isregister);

        // Avatar from the album.
        click(detail.findViewById(R.id.rl_head));
        // The head click opens a menu dialog whose first item picks from the album. The items are
        // bound asynchronously, hence the wait on the child count.
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView items = menu.getRecyclerView();
        idleUntil(() -> items.getChildCount() > 0);
        click(items.getChildAt(0));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File avatar = avatarFile();
        // Hands the album result back to the detail screen as a file Uri pointing at the PNG
        // written above.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(avatar)));

        // Submitting with no nickname must toast and send no profile edit.
        click(detail.findViewById(R.id.tv_ok));
        assertEquals("请填写昵称", lastToast());
        settle();
        assertFalse("nothing is sent without a nickname", askedFor("edit_userinfo"));

        type(detail, R.id.edit_profile_nickname, "Newbie");
        click(detail.findViewById(R.id.profile_sex));
        // The sex dialog's custom view holds the list as its first child. Picking position 1 is
        // stored by the server as sex 2.
        ListView sexes = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        sexes.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        click(detail.findViewById(R.id.profile_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePicker` months are zero-based: `updateDate(1995, 4, 6)` is 6 May 1995, so the
        // server stores "1995-05-06".
        date.updateDate(1995, 4, 6);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(detail.findViewById(R.id.profile_address));
        Dialog region = ShadowDialog.getLatestDialog();
        // The region picker is confirmed with whatever it preselects, so the checks below only
        // require non-zero province and city.
        clickText(region.getWindow().getDecorView(), "确定");

        click(detail.findViewById(R.id.tv_ok));
        Activity main = openNext(CuckooMainActivity.class);
        assertEquals("Newbie", user.nickname);
        assertEquals(2, user.sex);
        assertEquals("1995-05-06", user.birthday);
        assertTrue(user.province != 0 && user.city != 0);
        assertEquals("1", user.isregister);
        // The upload is looked up by the part of `headpic` from "photo/" onward; the stored bytes
        // must equal the PNG file byte for byte.
        String key = user.headpic.substring(user.headpic.indexOf("photo/"));
        assertArrayEquals("the avatar was uploaded", Files.readAllBytes(avatar.toPath()), server.state().upload(key).data);
        assertEquals(String.valueOf(user.uid), SaveData.getInstance().getId());
        assertEquals(user.token, SaveData.getInstance().getToken());
        // The app signs in to IM as "bugu_" followed by the user id.
        assertEquals("bugu_" + user.uid, TIMManager.getInstance().getLoginUser());

        // Entering the inviter's real code closes the dialog, and the server then links the new
        // user to the inviter.
        Dialog invite = inviteDialog(main);
        ((TextView) invite.findViewById(R.id.et_input)).setText(inviter.inviteCode);
        click(invite.findViewById(R.id.btn_ok));
        idleUntil(() -> !invite.isShowing());
        assertEquals(inviter.uid, user.inviterUid);
    }

    @Test
    public void existingPhoneSignsInWithCode() {
        // The phone is already registered here, so the code screen signs in instead of creating a
        // user.
        State.User user = server.state().addUser(TEL, "abc12345", "Known");
        Activity login = signInScreen();
        click(login.findViewById(R.id.code_login_btn));
        Activity codeLogin = openNext(UseCodeLoginActivity.class);

        click(codeLogin.findViewById(R.id.login_btn));
        assertEquals(codeLogin.getString(R.string.tel_num_empty), lastToast());
        settle();
        // "/api/login/" matches any login endpoint, so this proves no login request of any kind
        // was made.
        assertFalse("nothing is sent without a phone", askedFor("/api/login/"));
        type(codeLogin, R.id.tel_no_edit, TEL);
        click(codeLogin.findViewById(R.id.get_send_code_btn));
        idleUntil(() -> server.state().smsCode(TEL) != null);
        String code = server.state().smsCode(TEL);

        // Picks a code guaranteed to differ from the issued one: if the server issued "000000" it
        // types "111111", otherwise "000000".
        type(codeLogin, R.id.send_code_edit, code.equals("000000") ? "111111" : "000000");
        click(codeLogin.findViewById(R.id.login_btn));
        idleUntil(() -> "验证码错误或已过期".equals(lastToast()));
        assertEquals("验证码错误或已过期", lastToast());
        // A rejected code leaves the code sign-in screen open so the user can retry.
        assertFalse(codeLogin.isFinishing());

        type(codeLogin, R.id.send_code_edit, code);
        click(codeLogin.findViewById(R.id.login_btn));
        Intent toMain = nextStarted();
        Activity main = open(toMain);
        assertTrue(main instanceof CuckooMainActivity);
        // The correct code opens the main screen and finishes the code sign-in screen.
        assertTrue(codeLogin.isFinishing());
        assertEquals(String.valueOf(user.uid), SaveData.getInstance().getId());
        // The saved token is compared with the server's current record for the user, read fresh
        // through `user(uid)`.
        assertEquals(server.state().user(user.uid).token, SaveData.getInstance().getToken());

        // The invite code dialog: empty, unknown, then closed, which turns the invite entry off.
        Dialog invite = inviteDialog(main);
        // Confirming with an empty input only toasts.
        click(invite.findViewById(R.id.btn_ok));
        assertEquals(main.getString(R.string.please_input_invite_code), lastToast());
        ((TextView) invite.findViewById(R.id.et_input)).setText("NOSUCH");
        click(invite.findViewById(R.id.btn_ok));
        idleUntil(() -> "邀请码不存在".equals(lastToast()));
        assertEquals("邀请码不存在", lastToast());
        // An unknown code keeps the dialog showing.
        assertTrue(invite.isShowing());
        click(invite.findViewById(R.id.btn_close));
        assertFalse(invite.isShowing());
        // Closing without a valid code leaves the user with no inviter (0).
        assertEquals(0, server.state().user(user.uid).inviterUid);
        // A fresh main screen from the same intent must not add the invite fragment again.
        Activity again = open(toMain);
        assertNull(((AppCompatActivity) again).getSupportFragmentManager().findFragmentByTag("CuckooInviteCodeDialogFragment"));
    }

    /** The invite code dialog the main screen offers after a sign-in. */
    private static Dialog inviteDialog(Activity main) {
        // Looks the fragment up by its tag. The `instanceof` check fails clearly when it is
        // missing before its dialog is read.
        Fragment f = ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("CuckooInviteCodeDialogFragment");
        assertTrue("the main screen offers the invite code", f instanceof CuckooInviteCodeDialogFragment);
        return ((DialogFragment) f).getDialog();
    }
}
