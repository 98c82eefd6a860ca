/*
 * Robolectric UI tests that take a signed-in viewer from the live list into other users' rooms,
 * acting on screen and checking both the views and the server state the app changed. Each test
 * calls signedIn first, which fills the shared fields and reaches the main screen. It then sets up
 * rooms through LiveState before opening the live home, so the list loads with them. The view
 * helpers run in a chain: find locates a view by id and text, row climbs to its list item, tapRoom
 * clicks that item, and enterRoom opens the room and waits for its data.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavex.douyin.dialog.LiveAudienceEndDialog;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.splash.SplashActivity;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;
import com.torvavex.douyin.widget.PasswordView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.LiveState;
import stubserver.Media;
import stubserver.State;

/** Watching a live room another user broadcasts, from the live home's list. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WatchLiveTest extends AppTestSupport {

    /**
     * Filled by signedIn; every test calls it before using these fields.
     */
    private State st;
    private LiveState live;
    private State.User anchor;
    private State.User me;
    private Activity main;

    /** The viewer signed in (as a sign-in saves it), the app started up to its main screen. */
    private void signedIn() {
        st = server.state();
        live = LiveState.of(st);
        anchor = st.addUser("13800000091", "abc12345", "Anchor");
        me = st.addUser("13800000092", "abc12345", "Viewer");
        // Starting balance that later numbers come from: 1000 minus a 10-coin heart is 990, and
        // 990 minus a 520-coin rocket is 470.
        me.coin = 1000;
        UserInfoBean saved = new UserInfoBean();
        saved.setUid(String.valueOf(me.uid));
        saved.setToken(me.token);
        saved.setSig(me.sig);
        saved.setNickname(me.nickname);
        // Saved credentials let the splash treat the viewer as signed in, so the next activity it
        // starts is the main screen.
        SaveData.getInstance().saveData(saved);
        launch(SplashActivity.class);
        main = open(nextStarted());
    }

    private Activity liveHome() {
        return liveHome(main);
    }

    /** The live page of the main screen's feed (HomeRecommendFragment), once its list has loaded. */
    static Activity liveHome(Activity main) {
        ((TabLayout) main.findViewById(R.id.tab_home)).getTabAt(3).select();
        // Any visible card title means the list has loaded from the server, so callers can search
        // it right after this returns.
        idleUntil(() -> find(main.getWindow().getDecorView(), R.id.item_video_title, null) != null);
        return main;
    }

    /** Taps the card of the room with this title in the live home. */
    private static void tapRoom(Activity home, String title) {
        // Precondition: the room must already be started on the server before the live home loads,
        // or the title is not found and the assert fails.
        View titleView = find(home.getWindow().getDecorView(), R.id.item_video_title, title);
        assertNotNull("the list shows " + title, titleView);
        click(row(titleView));
    }

    /** The list row that holds v. */
    private static View row(View v) {
        // Climbs until the parent is a RecyclerView, so the result is the item the list's click
        // handling sees. The view must lie inside a RecyclerView; otherwise the loop reaches a
        // null parent and throws.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Opens the room with this title and returns its player once the online count has text, which
     * marks that the room data has arrived.
     */
    static CuckooLivePlayerActivity enterRoom(Activity home, String title) {
        tapRoom(home, title);
        Intent next = nextStarted();
        assertNotNull("the room opens", next);
        CuckooLivePlayerActivity room = (CuckooLivePlayerActivity) open(next);
        // The count starts empty and is only filled from the server's answer, so a non-empty text
        // is the readiness signal.
        idleUntil(() -> !((TextView) room.findViewById(R.id.tv_live_nums)).getText().toString().isEmpty());
        settle();
        return room;
    }

    @Test
    public void enterRoomChatAndSendGift() throws Exception {
        signedIn();
        State.User other = st.addUser("13800000093", "abc12345", "Other");
        LiveState.Room room = live.startLive(anchor, "Evening show");
        // A second member besides the viewer, so the online count below reads 2 (Other plus
        // Viewer).
        live.join(room, other);
        // With an ad image on the room, the player shows rl_ad_img; the test checks it is visible.
        room.adImg = "http://live.app.example/uploads/" + st.putUpload("ad.png", null, Media.png("#E53935", 48));

        Activity home = liveHome();
        screenshot(home, "live-home");
        assertNotNull(find(home.getWindow().getDecorView(), R.id.tv_user_nickname, "Anchor"));
        CuckooLivePlayerActivity player = enterRoom(home, "Evening show");
        assertTrue("joined on the server", room.members.containsKey(me.uid));
        assertEquals("the room's ad shows", View.VISIBLE, player.findViewById(R.id.rl_ad_img).getVisibility());
        assertEquals("Anchor", text(player, R.id.tv_live_emcee_name));
        assertEquals("2" + player.getString(R.string.peoples_is_online), text(player, R.id.tv_live_nums));
        android.support.v7.widget.RecyclerView members = player.findViewById(R.id.live_top_avatar_rv);
        // Two avatars: Other and the viewer who just joined.
        assertEquals("the members show in the top bar", 2, members.getAdapter().getItemCount());

        View chat = player.findViewById(R.id.rv_chat_list);
        click(player.findViewById(R.id.rl_chat));
        assertEquals(View.VISIBLE, player.findViewById(R.id.bottom_input).getVisibility());
        click(player.findViewById(R.id.iv_send));
        assertEquals("请输入要发送的内容", lastToast());
        settle();
        android.support.v7.widget.RecyclerView chatList = (android.support.v7.widget.RecyclerView) chat;
        // An empty send is rejected locally, so the list still holds only its one notice item.
        assertEquals("nothing is sent: only the room notice shows", 1, chatList.getAdapter().getItemCount());
        type(player, R.id.et_input, "大家好");
        click(player.findViewById(R.id.iv_send));
        // The chat line comes back through IM asynchronously, so the test polls instead of
        // asserting at once.
        idleUntil(() -> find(chat, R.id.item_tv_msg, "Viewer: 大家好") != null);
        assertNotNull("the chat line shows through IM", find(chat, R.id.item_tv_msg, "Viewer: 大家好"));
        assertEquals(View.GONE, player.findViewById(R.id.bottom_input).getVisibility());

        click(player.findViewById(R.id.iv_gift));
        settle();
        DialogFragment gifts = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("CuckooGiftDialogFragment");
        View panel = gifts.getView();
        assertEquals("1000", ((TextView) panel.findViewById(R.id.tv_diamonds)).getText().toString());
        click(panel.findViewById(R.id.tv_send));
        assertEquals("请选择礼物", lastToast());
        settle();
        // The server balance is unchanged, so the toast path made no request.
        assertEquals("nothing is sent without a gift", 1000, me.coin);
        click(row(find(panel, R.id.item_tv_name, "爱心")));
        click(panel.findViewById(R.id.tv_send));
        idleUntil(() -> find(chat, R.id.item_tv_msg, "Viewer 送出 1 个爱心") != null);
        View strip = player.findViewById(R.id.gift_item_first);
        idleUntil(() -> strip.getVisibility() == View.VISIBLE);
        assertEquals("the gift strip counts one gift", "x1", ((TextView) strip.findViewById(R.id.gift_num)).getText().toString());
        // The heart costs 10: 1000 - 10 = 990.
        assertEquals("the gift's price left the balance on the server", 990, me.coin);
        assertNotNull("the gift shows as a gift message", find(chat, R.id.item_tv_msg, "Viewer 送出 1 个爱心"));
        // The anchor's vote total rises by the heart's 10.
        assertEquals("票:10", text(player, R.id.live_top_money_tv));
        TextView balance = panel.findViewById(R.id.tv_diamonds);
        idleUntil(() -> "990".equals(balance.getText().toString()));
        assertEquals("the open panel shows the server's balance after the gift", "990", balance.getText().toString());
        click(row(find(panel, R.id.item_tv_name, "火箭")));
        click(panel.findViewById(R.id.tv_send));
        // The rocket takes 520 more: 990 - 520 = 470. The open panel refreshes its balance without
        // being reopened.
        idleUntil(() -> "470".equals(balance.getText().toString()));
        assertEquals(470, me.coin);
        assertEquals("and after a second gift", "470", balance.getText().toString());
        gifts.dismiss();
        settle();

        // Ten fans plus Other and the viewer make 12 members. The value 10 + i always has two
        // digits, so each fan gets a distinct phone string.
        for (int i = 0; i < 10; i++) {
            live.join(room, st.addUser("138000001" + (10 + i), "abc12345", "Fan" + i));
        }
        click(player.findViewById(R.id.tv_live_nums));
        settle();
        android.support.v7.widget.RecyclerView online = player.getSupportFragmentManager().findFragmentByTag("CuckooUserListFragment").getView().findViewById(R.id.dialog_user_list_rv);
        // Scrolling to the last item triggers the list's load-more.
        online.scrollToPosition(online.getAdapter().getItemCount() - 1);
        settle();
        // 12 members, each once, plus one end-of-list item gives 13; a duplicated page would give
        // more.
        assertEquals("load-more adds page 2: the 12 members once each, then the list's end", 13, online.getAdapter().getItemCount());
        screenshot(player, "live-room");
    }

    @Test
    public void passwordAndPaidRoomsAskBeforeEntering() {
        signedIn();
        LiveState.Room locked = live.startLive(anchor, "Locked");
        // Room type 1 asks for a password; type 2 below charges an entry fee.
        locked.roomType = 1;
        locked.privateKey = "1234";
        State.User paidAnchor = st.addUser("13800000094", "abc12345", "Seller");
        LiveState.Room paid = live.startLive(paidAnchor, "Paid");
        paid.roomType = 2;
        paid.liveFee = 50;
        // Both rooms are started before the live home loads, so both titles appear in its list.
        FragmentActivity home = (FragmentActivity) liveHome();

        tapRoom(home, "Locked");
        typePassword(home, "9999");
        assertEquals("密码不正确", lastToast());
        // After a wrong password, no activity start is pending.
        assertNull("a wrong password opens nothing", shadowNext());
        tapRoom(home, "Locked");
        typePassword(home, "1234");
        Intent next = nextStarted();
        assertNotNull("the right password opens the room", next);

        tapRoom(home, "Paid");
        // The fee prompt is a plain dialog, so the test polls for the latest dialog to be showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("进入该房间需要花费50金币，确定进入？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        click(ask.findViewById(R.id.btn_right));
        open(nextStarted());
        idleUntil(() -> paid.members.containsKey(me.uid));
        // 1000 - 50 fee = 950, taken when the viewer joins.
        assertEquals("the fee is taken on entering", 950, me.coin);
    }

    /**
     * Lets pending work run, then returns the activity start seen now, or nothing if none
     * happened.
     */
    private static Intent shadowNext() {
        settle();
        return startedNow();
    }

    /**
     * Waits for the password dialog, types the digits through key events and presses OK.
     */
    private static void typePassword(FragmentActivity host, String digits) {
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("LivePasswordDialogFragment") != null);
        settle();
        View dialog = host.getSupportFragmentManager().findFragmentByTag("LivePasswordDialogFragment").getView();
        PasswordView box = dialog.findViewById(R.id.password_edit);
        for (char c : digits.toCharArray()) {
            // Digit keycodes are consecutive from KEYCODE_0, so '9' maps to KEYCODE_9. Only the
            // characters 0 to 9 give valid keys.
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        click(dialog.findViewById(R.id.tv_ok));
        settle();
    }

    @Test
    public void guardUserCardAndRoomEnd() throws Exception {
        signedIn();
        State.User other = st.addUser("13800000093", "abc12345", "Other");
        LiveState.Room room = live.startLive(anchor, "Evening show");
        live.join(room, other);
        // A second live room, so the "more lives" panel has something to list other than the
        // current room.
        live.startLive(st.addUser("13800000095", "abc12345", "Neighbour"), "Next door");
        CuckooLivePlayerActivity player = enterRoom(liveHome(), "Evening show");

        click(player.findViewById(R.id.ll_more_live));
        settle();
        View more = player.findViewById(R.id.layout_more_live);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertNotNull("more lives lists the other room", find(more, R.id.item_video_title, "Next door"));
        // The panel leaves out the room the viewer is already in.
        assertNull(find(more, R.id.item_video_title, "Evening show"));
        click(player.findViewById(R.id.view_empty));

        click(player.findViewById(R.id.ll_live_top_guard));
        settle();
        DialogFragment guards = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("LiveGuardTableDialog");
        click(guards.getView().findViewById(R.id.tv_open_guard));
        settle();
        DialogFragment buy = (DialogFragment) guards.getChildFragmentManager().findFragmentByTag("LiveBuyGuardFragment");
        click(buy.getView().findViewById(R.id.tv_buy_guard));
        // Confirms the purchase in the confirmation dialog that the buy button opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        TextView guardCount = guards.getView().findViewById(R.id.tv_guard_num);
        idleUntil(() -> "守护(1)".equals(guardCount.getText().toString()));
        assertEquals("the guard list shows the new guard", "守护(1)", guardCount.getText().toString());
        assertNotNull("the guard is recorded", live.guardOf(me.uid, anchor.uid));
        // The guard costs 300 coins: 1000 - 300 = 700.
        assertEquals(700, me.coin);
        assertEquals("守护:1人", text(player, R.id.live_top_guard));
        guards.dismiss();
        settle();

        android.support.v7.widget.RecyclerView members = player.findViewById(R.id.live_top_avatar_rv);
        // Position 0 holds Other, as the card's nickname check below confirms.
        click(members.findViewHolderForAdapterPosition(0).itemView);
        idleUntil(() -> player.getSupportFragmentManager().findFragmentByTag("CuckooUserInfoDialogFragment") != null);
        settle();
        View card = player.getSupportFragmentManager().findFragmentByTag("CuckooUserInfoDialogFragment").getView();
        assertEquals("Other", ((TextView) card.findViewById(R.id.user_nickname)).getText().toString());
        click(card.findViewById(R.id.follow_layout));
        idleUntil(() -> "已关注".equals(((TextView) card.findViewById(R.id.tv_add_follow)).getText().toString()));
        assertTrue("follow from the card is recorded", st.follows.has(me.uid, other.uid));
        ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag("CuckooUserInfoDialogFragment")).dismiss();
        settle();

        // Ending the room on the server is what makes the player show the audience end dialog; the
        // test waits for it.
        live.stopLive(room);
        idleUntil(() -> endDialog(player) != null);
        LiveAudienceEndDialog end = endDialog(player);
        assertNotNull("the end dialog shows", end);
        assertEquals("Anchor", ((TextView) end.getView().findViewById(R.id.live_end_nickname)).getText().toString());
        // The viewer count on the end screen matches the two members, Other and Viewer.
        assertEquals("2", ((TextView) end.getView().findViewById(R.id.live_end_looks_num_tv)).getText().toString());
    }

    /**
     * Returns the first end dialog whose view has been created, or null, so idleUntil can poll it
     * until the dialog is built.
     */
    private static LiveAudienceEndDialog endDialog(FragmentActivity a) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveAudienceEndDialog && f.getView() != null) {
                return (LiveAudienceEndDialog) f;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A shown view with this id under root whose text holds text (any text when text is null). */
    private static View find(View root, int id, String text) {
        // A hidden view hides its whole subtree, so matches inside non-visible containers are
        // skipped.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // When text is given, a view with a matching id must be a TextView, or the cast throws.
        if (root.getId() == id && (text == null || ((TextView) root).getText().toString().contains(text))) {
            return root;
        }
        // Searches depth-first in child order and returns the first match.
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
