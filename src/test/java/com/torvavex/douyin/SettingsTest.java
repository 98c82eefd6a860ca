/*
 * Covers the settings area reached from the me tab. This includes the privacy and notice switches,
 * real-name verification with two ID photos, changing the bound phone, the blacklist, cache
 * clearing, third-party account binding and signing out. The before-hook seeds a user and saves a
 * UserInfoBean for it, so the app starts signed in. openSettings and openAllSettings chain the
 * screens. Changes are checked in the seeded user's settings map, its thirdParty map, the server's
 * blacklist and the WalletState account.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.splash.SplashActivity;
import com.torvavex.douyin.ui.CuckooAuthActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.State;
import stubserver.WalletState;

/** Settings and account, from the me tab's settings entry. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest extends AppTestSupport {

    private State st;
    private State.User me;

    @Before
    public void signedIn() {
        st = server.state();
        me = st.addUser("13800000020", "abc12345", "Setter");
        // Only uid, token, sig and tel are set on the saved bean, all taken from the seeded user.
        UserInfoBean saved = new UserInfoBean();
        saved.setUid(String.valueOf(me.uid));
        saved.setToken(me.token);
        saved.setSig(me.sig);
        saved.setTel(me.tel);
        SaveData.getInstance().saveData(saved);
    }

    /** The app from its start (the splash opens the main screen), then the me tab's settings entry. */
    private static Activity openSettings() {
        launch(SplashActivity.class);
        // Opens whatever the splash started; with the saved user this is the main screen.
        Activity main = open(nextStarted());
        click(main.findViewById(R.id.tv_tab_me));
        click(main.findViewById(R.id.rl_setting));
        return open(nextStarted());
    }

    /** Settings, then "account and privacy": the full settings screen. */
    private static Activity openAllSettings(Activity settings) {
        click(settings.findViewById(R.id.rl_account_setting));
        return open(nextStarted());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The file behind one of the server's upload URLs. */
    private State.Upload uploaded(String url) {
        // The key is the part after "/uploads/"; for example ".../uploads/photo/x.png" gives
        // "photo/x.png". The tests use it with assertNotNull to show the file was stored.
        return st.upload(url.substring(url.indexOf("/uploads/") + "/uploads/".length()));
    }

    /**
     * A 40x25 single-colour PNG; giving front and back different colours and names makes them
     * different files.
     */
    private static File photo(String name, int color) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps an ID-card slot, picks "album" and returns the photo as the picker's result. */
    private static void pickPhoto(Activity auth, int slot, File photo) {
        click(auth.findViewById(slot));
        // The slot opens a MaterialDialog menu whose list fills in after layout, so the test waits
        // for a row. Row 0 is the album entry that starts the picker.
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView items = menu.getRecyclerView();
        idleUntil(() -> items.getChildCount() > 0);
        click(items.getChildAt(0));
        Intent pick = nextStarted();
        shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void privacySwitchRealNameAndSignOut() throws Exception {
        Activity settingsNew = openSettings();
        // Starting through the splash has already logged into IM as "bugu_" + uid before any
        // setting is touched.
        assertEquals("bugu_" + me.uid, TIMManager.getInstance().getLoginUser());
        screenshot(settingsNew, "settings-1");
        Activity settings = openAllSettings(settingsNew);
        screenshot(settings, "settings-2-all");

        // Privacy: the switches show the server's options; a change is saved there.
        click(settings.findViewById(R.id.rl_my_private));
        Activity privacy = open(nextStarted());
        Switch priv = privacy.findViewById(R.id.private_setting_private_user_sth);
        Switch book = privacy.findViewById(R.id.private_setting_recommend_contacts_sth);
        // The switches take the server's options once loaded, so the test waits for the contacts
        // switch to turn on. The private switch starts off, and tapping it stores "1" under the
        // key "pirvate_user".
        idleUntil(book::isChecked);
        assertFalse(priv.isChecked());
        click(priv);
        idleUntil(() -> "1".equals(me.settings.get("pirvate_user")));
        assertEquals("1", me.settings.get("pirvate_user"));
        screenshot(privacy, "settings-3-privacy");

        // Real name: both ID photos are uploaded, then the form; the server marks the user pending.
        click(settings.findViewById(R.id.rl_account_surice));
        Activity security = open(nextStarted());
        click(security.findViewById(R.id.account_security_auth_rl));
        Activity auth = open(nextStarted());
        type(auth, R.id.et_realname, "张三");
        type(auth, R.id.et_cardnum, "11010519491231002X");
        type(auth, R.id.et_tel, "13800000020");
        // Front and back slots each get their own photo. After confirming, the account must be
        // pending with the typed name and card number and two distinct uploaded images.
        pickPhoto(auth, R.id.auth_card_img_positive_iv, photo("front.png", Color.RED));
        pickPhoto(auth, R.id.auth_card_img_obverse_iv, photo("back.png", Color.BLUE));
        screenshot(auth, "settings-4-auth");
        click(auth.findViewById(R.id.tv_confirm));
        idleUntil(auth::isFinishing);
        WalletState.Account a = WalletState.of(st).account(me.uid);
        assertEquals(WalletState.CERT_PENDING, a.certState);
        assertEquals("张三", a.certName);
        assertEquals("11010519491231002X", a.certIdCard);
        assertNotNull(uploaded(a.certImg1));
        assertNotNull(uploaded(a.certImg2));
        assertNotEquals(a.certImg1, a.certImg2);
        // Tapping the auth row again while the application is pending only shows a toast.
        click(security.findViewById(R.id.account_security_auth_rl));
        idleUntil(() -> "申请已提交".equals(lastToast()));

        // Sign out: the saved user and the IM session are gone, the sign-in screen opens.
        click(settingsNew.findViewById(R.id.rl_outlogin));
        // The confirm dialog's right button signs out. The saved user model becomes null, the IM
        // login user is empty, and the sign-in screen starts.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        Intent signIn = nextStarted();
        assertEquals(UsePasswordLoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertNull(CuckooModelUtils.getUserInfoModel());
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void realNameFormNeedsNameCardAndPhone() {
        // The form is launched directly. Each tap with one more field filled shows the toast for
        // the next missing field, in the order name, card number, phone.
        Activity auth = launch(CuckooAuthActivity.class);
        click(auth.findViewById(R.id.tv_confirm));
        assertEquals("姓名不能为空", lastToast());
        type(auth, R.id.et_realname, "张三");
        click(auth.findViewById(R.id.tv_confirm));
        assertEquals("卡号不能为空", lastToast());
        type(auth, R.id.et_cardnum, "11010519491231002X");
        click(auth.findViewById(R.id.tv_confirm));
        assertEquals("手机号不能为空！", lastToast());
        settle();
        // No certification request was logged, and the account's state is still CERT_NONE.
        assertFalse(st.requestLog.toString().contains("add_certification"));
        assertEquals(WalletState.CERT_NONE, WalletState.of(st).certState(me.uid));
    }

    @Test
    public void changingThePhoneTakesACodeToTheOldNumberThenToTheNewOne() throws Exception {
        Activity settings = openAllSettings(openSettings());
        click(settings.findViewById(R.id.rl_bind_phone));
        // The bind-phone dialog shows the current number masked: "13800000020" becomes
        // "138****0020".
        assertEquals("138****0020", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.replace_phone_new_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_replace_phone_ok_btn));
        Activity replace = open(nextStarted());
        View root = replace.getWindow().getDecorView();
        assertEquals("138****0020", text(root, R.id.replace_phone_num_et));

        // Step one checks the old number with its SMS code. Success switches the same screen's
        // title to the new-phone step and shows the full current number.
        click(replace.findViewById(R.id.replace_phone_send_code_tv));
        idleUntil(() -> st.smsCode(me.tel) != null);
        type(replace, R.id.replace_phone_code_et, st.smsCode(me.tel));
        click(replace.findViewById(R.id.replace_phone_btn));
        idleUntil(() -> "更换手机号".equals(text(root, R.id.top_bar_title_tv)));
        assertEquals("当前绑定手机号为13800000020", text(root, R.id.replace_phone_tip_num_tv));
        screenshot(replace, "settings-5-new-phone");

        // Step two sends a code to the new number. Confirming it finishes the screen and changes
        // the seeded user's tel.
        type(replace, R.id.replace_phone_num_et, "13900000021");
        click(replace.findViewById(R.id.replace_phone_send_code_tv));
        idleUntil(() -> st.smsCode("13900000021") != null);
        type(replace, R.id.replace_phone_code_et, st.smsCode("13900000021"));
        click(replace.findViewById(R.id.replace_phone_btn));
        idleUntil(replace::isFinishing);
        assertEquals("13900000021", me.tel);
    }

    @Test
    public void blacklistRemovesAUserAndClearingEmptiesTheCache() throws Exception {
        State.User bad = st.addUser("13800000022", "abc12345", "Bad");
        st.blacks.add(me.uid, bad.uid);
        // 300 * 1024 = 307200 bytes in the cache directory, which the settings screen shows as
        // "300.00KB". Clearing shows "0K" and deletes the file.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        Activity settings = openSettings();
        View root = settings.getWindow().getDecorView();
        assertEquals("300.00KB", text(root, R.id.tv_cache));
        click(settings.findViewById(R.id.rl_clear_clash));
        assertEquals("0K", text(root, R.id.tv_cache));
        assertFalse(junk.exists());

        click(settings.findViewById(R.id.rl_black));
        Activity black = open(nextStarted());
        RecyclerView list = black.findViewById(R.id.data_list_recyclerview);
        // Waits until the first row is bound and has its name view before reading the blacklisted
        // user's name.
        idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.user_name) != null);
        assertEquals("Bad", text(list.getChildAt(0), R.id.user_name));
        screenshot(black, "settings-6-blacklist");
        click(list.getChildAt(0).findViewById(R.id.tv_remove));
        // Removing deletes the pair from the server's blacklist. After settling, the first child
        // no longer has a name view, so the row is gone.
        idleUntil(() -> !st.blacks.has(me.uid, bad.uid));
        settle();
        assertNull(list.getChildAt(0).findViewById(R.id.user_name));
    }

    @Test
    public void noticeSwitchAndThirdPartyAccounts() throws Exception {
        // Seeds a binding under key 2 whose display name the security screen must show on its QQ
        // row.
        me.thirdParty.put(2, new String[]{"qq-open-1", "QQ Name", "", ""});
        Activity settings = openAllSettings(openSettings());
        click(settings.findViewById(R.id.rl_message_setting));
        Activity notices = open(nextStarted());
        Switch likes = notices.findViewById(R.id.account_security_zan_switch);
        Switch chat = notices.findViewById(R.id.account_security_chat_switch);
        // The notice switches load from the server: likes on, chat off. Tapping chat stores "1"
        // under "is_private".
        idleUntil(likes::isChecked);
        assertFalse(chat.isChecked());
        click(chat);
        idleUntil(() -> "1".equals(me.settings.get("is_private")));
        assertEquals("1", me.settings.get("is_private"));
        screenshot(notices, "settings-7-notices");

        // WeChat: the sign-in service signs nobody in, so nothing is bound. QQ (bound) is unbound.
        click(settings.findViewById(R.id.rl_account_surice));
        Activity security = open(nextStarted());
        View root = security.getWindow().getDecorView();
        idleUntil(() -> "QQ Name".equals(text(root, R.id.account_security_bind_qq_name_tv)));
        screenshot(security, "settings-8-security");
        click(security.findViewById(R.id.account_security_bind_wechat_rl));
        settle();
        // The WeChat tap binds nothing: the row keeps its bind prompt and the map gains no key 1.
        assertEquals("点击绑定", text(root, R.id.account_security_bind_wechat_name_tv));
        assertFalse(me.thirdParty.containsKey(1));
        click(security.findViewById(R.id.account_security_bind_qq_rl));
        // The QQ tap asks for confirmation. Confirming unbinds it, the row reverts to the bind
        // prompt, and the user's thirdParty map ends empty.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_replace_phone_ok_btn));
        idleUntil(() -> "点击绑定".equals(text(root, R.id.account_security_bind_qq_name_tv)));
        assertTrue(me.thirdParty.isEmpty());
    }
}
