/*
 * Checks the H5 screens the app opens in its web view: the URL it loads, the page the server
 * returns for that URL, and how the app's web client handles each link on the page. Pages are
 * fetched over HTTP directly, because the web view itself renders nothing. Their href values are
 * pulled out with a regex and passed to the client's shouldOverrideUrlLoading, as a tap on the
 * page would. The viewer is signed in before each test, and start then runs the splash to reach
 * the main screen.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torvavex.douyin.dialog.LiveShareDialogFragment;
import com.torvavex.douyin.splash.SplashActivity;
import com.torvavex.douyin.ui.CuckooContactFriendActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.H5Api;
import stubserver.State;
import stubserver.WalletState;

/** The server's H5 pages in the app's web screen, and the app links they carry. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest extends AppTestSupport {

    private State st;
    private State.User me;

    @Before
    public void signedIn() {
        st = server.state();
        me = st.addUser("13800000040", "abc12345", "Inviter");
        // Runs before each test, so start finds the viewer already signed in.
        saveSignIn(me);
    }

    /** The app from its start: the splash (which fetches the init data) opens the main screen. */
    private static Activity start() {
        launch(SplashActivity.class);
        return open(nextStarted());
    }

    /** What the web view would load for url: the page from the server. */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read returns 0 or -1, then decodes the whole body as UTF-8 so the
            // Chinese text compares exactly.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static List<String> links(String html) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        while (m.find()) {
            // The HTML escapes & in query strings as &amp;; unescaping it gives the URL a tap
            // would produce.
            out.add(m.group(1).replace("&amp;", "&"));
        }
        return out;
    }

    /** The user taps link on the web screen's page: true when the app's web client took it. */
    private static boolean tap(Activity web, String link) {
        WebView view = web.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A true result means the app handled the link itself; false leaves the web view to load
        // it.
        boolean taken = client.shouldOverrideUrlLoading(view, link);
        settle();
        return taken;
    }

    @Test
    public void invitePageSharesTheInstallLinkWhichRecordsTheCode() throws Exception {
        Activity main = start();
        click(main.findViewById(R.id.tv_tab_me));
        click(main.findViewById(R.id.rl_invite_friends));
        Activity web = open(nextStarted());
        assertEquals("邀请好友", ((TextView) web.findViewById(R.id.tv_top_title)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The web screen adds the viewer's token and uid to the page address.
        assertEquals("http://live.app.example/h5/invite?token=" + me.token + "&uid=" + me.uid, url);
        String page = fetch(url);
        assertTrue(page.contains("<title>邀请好友</title>"));
        assertTrue(page.contains("我的邀请码 " + me.inviteCode));
        screenshot(web, "web-1-invite");

        String invite = links(page).get(0);
        assertEquals("invite://i.app.example/invite_code=" + me.inviteCode, invite);
        // The invite scheme is taken by the app and opens its share sheet.
        assertTrue(tap(web, invite));
        DialogFragment sheet = null;
        // Keeps the last share dialog found among the fragments.
        for (Fragment f : ((AppCompatActivity) web).getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveShareDialogFragment) {
                sheet = (DialogFragment) f;
            }
        }
        assertNotNull(sheet);
        click(sheet.getDialog().findViewById(R.id.rl_copy_link));
        assertEquals("复制成功", lastToast());
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String shared = cm.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("http://live.app.example/h5/install?invite_code=" + me.inviteCode, shared);

        // A friend opens the shared link: the server records the code and the page names the inviter.
        assertTrue(fetch(shared).contains("Inviter 邀请你加入"));
        // Fetching the install link makes the server record the invite code once.
        assertEquals(1, H5Api.openedInvites(st).size());
        assertEquals(me.inviteCode, H5Api.openedInvites(st).get(0));
        // Fetching the invite page again shows the open count of 1.
        assertTrue(fetch(url).contains("链接被打开 1 次"));

        // The page's other link invites from the address book.
        String book = links(page).get(1);
        assertEquals("addressbook://i.app.example", book);
        assertTrue(tap(web, book));
        assertEquals(CuckooContactFriendActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void walletPagePayLinkLeavesTheOrderUnpaidAndOtherLinksToThePage() throws Exception {
        Activity main = start();
        click(main.findViewById(R.id.tv_tab_me));
        click(main.findViewById(R.id.rl_setting));
        Activity settings = open(nextStarted());
        click(settings.findViewById(R.id.rl_my_walet));
        Activity web = open(nextStarted());
        assertEquals("我的钱包", ((TextView) web.findViewById(R.id.tv_top_title)).getText().toString());
        String page = fetch(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        String pay = links(page).get(0);
        // The pay link carries pt_id and cr_id, both 1 here.
        assertEquals("cuckoo://pay?pt_id=1&cr_id=1", pay);

        assertTrue(tap(web, pay));
        // Handling the pay link creates a recharge order on the server asynchronously, so the test
        // polls for it.
        idleUntil(() -> !WalletState.of(st).orders.isEmpty());
        WalletState.PayOrder order = WalletState.of(st).orders.values().iterator().next();
        assertEquals(me.uid, order.uid);
        assertEquals(WalletState.RECHARGE, order.kind);
        settle();
        // The order stays unpaid and the balance stays 0, because the flow never completes a
        // payment.
        assertFalse(order.paid);
        assertEquals(0, me.coin);

        // A plain http link is not taken by the app, and the web screen stays open.
        assertFalse(tap(web, "http://live.app.example/h5/agreement"));
        assertFalse(web.isFinishing());
    }
}
