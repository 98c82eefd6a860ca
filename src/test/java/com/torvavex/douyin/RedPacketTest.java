/*
 * Drives the app in Robolectric against a server whose state the tests seed and then inspect, to
 * check live-room red packets end to end. viewerSendsRedPacketLeftUnpaid signs in a viewer and
 * opens a running room from the main screen. It then checks that an empty amount is refused, that
 * a preset amount leaves an unpaid order but no packet when payment fails, and which addresses the
 * history pages load. anchorReceivesAndOpensRedPacket has the anchor go live and makes and pays a
 * viewer's order directly on the server. It then follows the receive and open dialogs, the
 * anchor's earnings and the received-packets page. signIn fills the st and live fields that each
 * test reads afterwards, so it runs first.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvavex.douyin.dialog.OpenRedPacketDialog;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.splash.SplashActivity;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;
import com.torvavex.douyin.ui.CuckooLivePushActivity;
import com.torvavex.douyin.ui.LiveRedPacketActivity;
import com.torvavex.douyin.ui.RedPacketHistoryActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.LiveState;
import stubserver.State;
import stubserver.WalletState;

/** Red packets in a live room, sent by a viewer and received by the anchor. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RedPacketTest extends AppTestSupport {

    /**
     * Server state and its live-room view, both set by signIn; null until then.
     */
    private State st;
    private LiveState live;

    /**
     * Adds the user to the server with a fixed password, then stores its uid, token, sig and
     * nickname through SaveData so the app starts already signed in as that user. It also sets st
     * and live from the current server state, which is why each test calls it before touching
     * either field.
     */
    private State.User signIn(String tel, String nickname) {
        st = server.state();
        live = LiveState.of(st);
        State.User u = st.addUser(tel, "abc12345", nickname);
        UserInfoBean saved = new UserInfoBean();
        saved.setUid(String.valueOf(u.uid));
        saved.setToken(u.token);
        saved.setSig(u.sig);
        saved.setNickname(u.nickname);
        SaveData.getInstance().saveData(saved);
        return u;
    }

    /** The app's start up to the main screen. */
    private static Activity mainScreen() {
        // Starts at the splash screen and opens whatever activity it starts next; the assertion
        // fails the test if the splash leads anywhere but CuckooMainActivity.
        launch(SplashActivity.class);
        Activity main = open(nextStarted());
        assertTrue(main instanceof CuckooMainActivity);
        return main;
    }

    @Test
    public void viewerSendsRedPacketLeftUnpaid() throws Exception {
        State.User me = signIn("13800000121", "Viewer");
        State.User anchor = st.addUser("13800000122", "abc12345", "Anchor");
        LiveState.Room room = live.startLive(anchor, "Evening show");
        // The room's row appears only after the live list has loaded from the server, so the test
        // waits for its title before clicking; find returns null while it is missing.
        Activity home = WatchLiveTest.liveHome(mainScreen());
        idleUntil(() -> find(home.getWindow().getDecorView(), R.id.item_video_title, "Evening show") != null);
        click(row(find(home.getWindow().getDecorView(), R.id.item_video_title, "Evening show")));
        CuckooLivePlayerActivity player = (CuckooLivePlayerActivity) open(nextStarted());
        settle();

        click(player.findViewById(R.id.iv_send_red_packet));
        LiveRedPacketActivity send = (LiveRedPacketActivity) open(nextStarted());
        RecyclerView presets = send.findViewById(R.id.recy);
        RecyclerView payTypes = send.findViewById(R.id.ry_pay_type);
        // Waits for exactly four preset rows and two payment rows to be laid out; the presets are
        // the amounts the server returns for get_red_bag.
        idleUntil(() -> presets.getChildCount() == 4 && payTypes.getChildCount() == 2);
        for (String money : new String[]{"1", "5", "10", "52"}) {
            assertNotNull("preset " + money, find(presets, R.id.tv_num, money));
        }
        assertNotNull(find(payTypes, R.id.tv_name, "支付宝"));
        assertNotNull(find(payTypes, R.id.tv_name, "微信支付"));

        WalletState wallet = WalletState.of(st);
        // With iv_check_input_num chosen and the amount field left empty, send is refused by a
        // toast on the screen.
        click(send.findViewById(R.id.iv_check_input_num));
        click(send.findViewById(R.id.btn_send));
        assertEquals("请输入红包金额", lastToast());
        // Settling before the check gives a late request time to arrive, so a null order means
        // none was made at all.
        settle();
        assertNull("no order for an empty amount", wallet.lastOrder(me.uid));

        click(send.findViewById(R.id.iv_check_select_num));
        // row climbs from the amount text to its list item, since the item view is what takes the
        // click.
        click(row(find(presets, R.id.tv_num, "5")));
        type(send, R.id.ed_input_content, "主播辛苦了");
        click(send.findViewById(R.id.btn_send));
        // The failure toast comes after a server round trip, so the test polls for its prefix and
        // only then checks the full text.
        idleUntil(() -> lastToast() != null && lastToast().startsWith("支付失败"));
        assertEquals("支付失败支付宝不可用，未支付", lastToast());
        // The order is made before payment: it records kind RED_PACKET, the room's lid, the amount
        // as the text "5", the message, and paid false. Packets are only created for paid orders,
        // so live.redPackets stays empty.
        WalletState.PayOrder order = wallet.lastOrder(me.uid);
        assertNotNull("the amount makes an order on the server", order);
        assertEquals(WalletState.RED_PACKET, order.kind);
        assertEquals(room.lid, order.lid);
        assertEquals("5", order.yuan);
        assertEquals("主播辛苦了", order.content);
        assertFalse(order.paid);
        assertTrue("no red packet is sent unpaid", live.redPackets.isEmpty());
        // A failed payment keeps the send screen open.
        assertFalse(send.isFinishing());
        screenshot(send, "red-packet-send");

        click(send.findViewById(R.id.right_btn));
        RedPacketHistoryActivity history = (RedPacketHistoryActivity) open(nextStarted());
        settle();
        assertNotNull(find(history.getWindow().getDecorView(), R.id.title, "发红包"));
        assertNotNull(find(history.getWindow().getDecorView(), R.id.title, "收红包"));
        // Both pages get the same query; for a token "t" and uid 7 it is "?token=t&uid=7",
        // appended to the address taken from the init data.
        String suffix = "?token=" + me.token + "&uid=" + me.uid;
        assertEquals(CuckooApplication.getInitBean().getVue_url().getSend_red_packet_url() + suffix, pageUrl(history, 0));
        View received = find(history.getWindow().getDecorView(), R.id.title, "收红包");
        // The title text is not clickable itself, so the loop climbs to the nearest clickable
        // ancestor, the tab that takes the click.
        while (!received.isClickable()) {
            received = (View) received.getParent();
        }
        click(received);
        settle();
        // The second fragment's WebView is checked only after its tab has been selected.
        assertEquals(CuckooApplication.getInitBean().getVue_url().getRed_packet_url() + suffix, pageUrl(history, 1));
    }

    /** The address the history's page i opened. */
    private static String pageUrl(FragmentActivity history, int i) {
        // Takes fragment i in the order the support fragment manager lists them, which the test
        // expects to match the tab order; the WebView's last loaded address comes from
        // Robolectric's shadow.
        Fragment page = history.getSupportFragmentManager().getFragments().get(i);
        WebView web = page.getView().findViewById(R.id.web_view);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void anchorReceivesAndOpensRedPacket() throws Exception {
        State.User anchor = signIn("13800000123", "Anchor");
        // The server's add_new refuses users whose marketingType is 0 or less, so the anchor gets
        // 1 before going live.
        anchor.marketingType = 1;
        WalletState wallet = WalletState.of(st);
        wallet.setCertification(anchor.uid, WalletState.CERT_PASSED);
        State.User viewer = st.addUser("13800000124", "abc12345", "Viewer");

        Activity main = mainScreen();
        click(main.findViewById(R.id.tv_tab_shop));
        settle();
        click(main.findViewById(R.id.ll_create_live));
        Activity setting = open(nextStarted());
        settle();
        type(setting, R.id.et_content_topic, "我的直播");
        click(setting.findViewById(R.id.tv_start_live));
        CuckooLivePushActivity push = (CuckooLivePushActivity) open(nextStarted());
        settle();
        // A room found by the anchor's uid shows the start-live call reached the server.
        LiveState.Room room = live.liveRoomOf(anchor.uid);
        assertNotNull(room);

        // The viewer's app orders a red packet in the room, and the payment comes through.
        String body = new OkHttpClient().newCall(new Request.Builder().url("http://server.example/api/pay/order_add_money?token="
                + viewer.token + "&genre=4&pt_id=1&money=5&lid=" + room.lid + "&content=%E4%B8%BB%E6%92%AD%E5%8A%A0%E6%B2%B9")
                .build()).execute().body().string();
        // genre=4 makes this a red packet order on the server, with money 5 and lid tying it to
        // this room; content is percent-encoded UTF-8. The body doubles as the assertion message,
        // so a refused order shows the server's reply.
        assertTrue(body, body.contains("\"status\":200"));
        // Income is read before the order is paid so the later check measures this packet alone.
        int incomeBefore = anchor.income;
        // Marking the order paid on the server is what creates the packet and sends its message to
        // the room, where the push screen receives it.
        wallet.markPaid(wallet.lastOrder(viewer.uid).orderId);

        // shown gives null until the dialog's view exists, so this waits for the dialog to be
        // fully created, not just added.
        idleUntil(() -> shown(push, "GetRedPacketDialog") != null);
        DialogFragment got = shown(push, "GetRedPacketDialog");
        assertNotNull("the red packet message shows the receive dialog", got);
        assertEquals("Viewer", ((TextView) got.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("主播加油", ((TextView) got.getView().findViewById(R.id.tv_content)).getText().toString());
        click(got.getView().findViewById(R.id.iv_open));
        settle();
        DialogFragment opened = shown(push, "OpenRedPacketDialog");
        assertNotNull(opened);
        assertEquals("5", ((TextView) opened.getView().findViewById(R.id.tv_money)).getText().toString());
        // as the system re-creates it, after a rotation say: from its class name and arguments
        DialogFragment again = (DialogFragment) Fragment.instantiate(push, OpenRedPacketDialog.class.getName(), opened.getArguments());
        again.show(push.getSupportFragmentManager(), "again");
        settle();
        assertEquals("5", ((TextView) again.getView().findViewById(R.id.tv_money)).getText().toString());
        again.dismiss();

        // Exactly one packet, from the viewer to the anchor in this room.
        assertEquals(1, live.redPackets.size());
        LiveState.RedPacket packet = live.redPackets.values().iterator().next();
        assertEquals(viewer.uid, packet.uid);
        assertEquals(anchor.uid, packet.toUid);
        assertEquals(room.lid, packet.lid);
        // Earnings rise by the packet's coins: with income 100 and 50 coins, 150 is expected.
        assertEquals("the anchor's earnings take the packet", incomeBefore + packet.coins, anchor.income);

        click(opened.getView().findViewById(R.id.ll_history));
        // Only the started intent is checked; the history activity is not opened, and its
        // received-packets page is fetched straight from the server with the anchor's token
        // instead.
        Intent next = nextStarted();
        assertEquals(RedPacketHistoryActivity.class.getName(), next.getComponent().getClassName());
        String page = new OkHttpClient().newCall(new Request.Builder()
                .url(CuckooApplication.getInitBean().getVue_url().getRed_packet_url() + "?token=" + anchor.token).build())
                .execute().body().string();
        // The received page names the sender after "来自 " and the amount after "¥".
        assertTrue(page, page.contains("来自 Viewer") && page.contains("¥5"));
    }

    private static DialogFragment shown(FragmentActivity a, String tag) {
        // Gives the fragment only when it is a DialogFragment whose view exists; otherwise,
        // including when nothing has that tag, null.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && f.getView() != null ? (DialogFragment) f : null;
    }

    private static View row(View v) {
        // Climbs parent by parent until the parent is a RecyclerView, so the result is the list
        // item holding v; v must lie inside a RecyclerView.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A shown view with this id under root whose text is text. */
    private static View find(View root, int id, String text) {
        // Depth-first search in child order that returns the first match; a subtree that is not
        // VISIBLE is skipped whole, so hidden text never matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Any view with this id is cast to TextView, so id must name TextViews.
        if (root.getId() == id && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
