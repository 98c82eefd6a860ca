/*
 * Drives the anchor's side of a live room through its screens: splash, the main screen's shop tab,
 * the room settings and the push room, against a local server whose state (LiveState, WalletState)
 * the tests read back to check what the app's requests did. Other users' apps are played by the
 * test. It delivers their IM messages through TIMManager.getInstance().deliver, as custom elements
 * holding JSON, and makes their HTTP requests with their own tokens through answer. Dialogs are
 * found by fragment tag and by text, with hasText and titled, and idleUntil waits for each network
 * answer before the next step.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.LiveLinkMicGroupView;
import com.torvavex.douyin.lianmai.LiveLinkMicView;
import com.torvavex.douyin.lianmai.model.CustomMsgData;
import com.torvavex.douyin.lianmai.pk.model.App_request_get_pk_infoActModel;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgStartPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgStopPK;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.splash.SplashActivity;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;
import com.torvavex.douyin.ui.CuckooLivePushActivity;
import com.torvavex.douyin.ui.CuckooLivePushSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import stubserver.LiveState;
import stubserver.State;
import stubserver.WalletState;

/** Going live from the main screen's shop tab, the anchor's room, and ending it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BroadcastLiveTest extends AppTestSupport {

    /** A saved sign-in of a certified user who may broadcast. */
    private State.User signIn() {
        // The account and its flags go into the server's state before any screen opens, so every
        // later request made with this token reads them.
        State.User user = server.state().addUser("13800000011", "abc12345", "Anchor");
        user.marketingType = 1;
        WalletState.of(server.state()).setCertification(user.uid, 1);
        // Built like saveSignIn in the base class, but the nickname is saved as well.
        UserInfoBean saved = new UserInfoBean();
        saved.setUid(String.valueOf(user.uid));
        saved.setToken(user.token);
        saved.setSig(user.sig);
        saved.setNickname(user.nickname);
        SaveData.getInstance().saveData(saved);
        return user;
    }

    /** From the splash to the main screen, its shop tab and "go live": the room settings. */
    private Activity openRoomSettings() {
        // Splash starts the main screen itself; nextStarted waits for that intent and open
        // launches it.
        open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Activity main = open(nextStarted());
        assertTrue(main instanceof CuckooMainActivity);
        // settle lets the shop tab's requests answer before the go-live button is pressed.
        click(main.findViewById(R.id.tv_tab_shop));
        settle();
        click(main.findViewById(R.id.ll_create_live));
        // nextStarted returns null once 10 s pass with nothing started, which this assertion turns
        // into a clear failure.
        Intent next = nextStarted();
        assertNotNull("going live opens the room settings", next);
        Activity setting = open(next);
        assertTrue(setting instanceof CuckooLivePushSettingActivity);
        settle();
        return setting;
    }

    /**
     * Types the title, starts the room and settles so the push room's joining and first requests
     * have answered before the caller checks anything.
     */
    private Activity startLive(Activity setting, String title) {
        type(setting, R.id.et_content_topic, title);
        click(setting.findViewById(R.id.tv_start_live));
        Intent next = nextStarted();
        assertNotNull("the room opens", next);
        Activity push = open(next);
        assertTrue(push instanceof CuckooLivePushActivity);
        settle();
        return push;
    }

    @Test
    public void startRoomReceiveMessageAndEnd() throws Exception {
        // Only the anchor is signed in on this phone; the viewer exists only on the server and
        // acts through delivered IM messages.
        State.User anchor = signIn();
        State.User viewer = server.state().addUser("13800000012", "abc12345", "Viewer");
        Activity setting = openRoomSettings();
        click(setting.findViewById(R.id.ll_live_category));
        Dialog category = fragment(setting, "LiveTypeDialogFragment").getDialog();
        // Child 1 is the second tag of the category dialog; the assertion below expects it on the
        // server as typeId 2.
        click(((ViewGroup) category.findViewById(R.id.tag)).getChildAt(1));
        click(category.findViewById(R.id.tv_confirm));
        Activity push = startLive(setting, "我的直播");
        // liveRoomOf finds the anchor's room on the server, or gives null when no room was
        // started.
        LiveState live = LiveState.of(server.state());
        LiveState.Room room = live.liveRoomOf(anchor.uid);
        assertNotNull("the room is live on the server", room);
        assertEquals("我的直播", room.title);
        assertEquals("the chosen category 颜值", 2, room.typeId);
        // Adds the viewer to the room on the server, so the member list later has a row for it and
        // the end dialog counts one viewer.
        live.join(room, viewer);

        // a viewer's chat line reaches the room through IM
        TIMManager.getInstance().deliver("bugu_" + viewer.uid, room.groupId(), imMessage("{\"type\":0,\"text\":\"主播好\",\"sender\":{\"uid\":\""
                + viewer.uid + "\",\"nickname\":\"Viewer\"}}"));
        // idleUntil returns quietly on its 10 s timeout, so the assertion after it is what
        // actually fails the test.
        View chat = push.findViewById(R.id.rv_chat_list);
        idleUntil(() -> hasText(chat, "主播好"));
        assertTrue("the viewer's chat shows in the room", hasText(chat, "主播好"));
        screenshot(push, "live-push");

        // the anchor opens the viewer's card from the member list and kicks them out through its more menu
        click(push.findViewById(R.id.tv_live_nums));
        settle();
        RecyclerView online = fragment(push, "CuckooUserListFragment").getView().findViewById(R.id.dialog_user_list_rv);
        click(online.findViewHolderForAdapterPosition(0).itemView);
        idleUntil(() -> fragment(push, "CuckooUserInfoDialogFragment") != null);
        settle();
        // The more menu offers admin actions because showUserInfoDialog marks the logged-in user
        // as manager when its uid equals the anchor's uid.
        click(fragment(push, "CuckooUserInfoDialogFragment").getView().findViewById(R.id.live_second_recept_tv));
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(hasText(menu, "设为管理员") && hasText(menu, "禁言"));
        // titled finds the exact TextView; its parent row is the clickable item.
        click((View) titled(menu, "踢出房间").getParent());
        idleUntil(() -> room.kicked.containsKey(viewer.uid));
        assertTrue("the viewer is kicked out", room.kicked.containsKey(viewer.uid));

        // Close, then the confirm dialog's right button ends the room; the end dialog is a
        // fragment added with an empty tag.
        click(push.findViewById(R.id.room_top_view).findViewById(R.id.iv_close));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        idleUntil(() -> fragment(push, "") != null);
        assertEquals("the room ended on the server", LiveState.ENDED, room.liveIn);
        Dialog end = fragment(push, "").getDialog();
        // One viewer joined, so the end dialog's view count is 1.
        assertEquals("1", ((TextView) end.findViewById(R.id.live_end_looks_num_tv)).getText().toString());
        // Only the seconds are left open: the room lasted well under a minute of looper time.
        assertTrue(((TextView) end.findViewById(R.id.live_end_live_time_tv)).getText().toString().startsWith("直播时长 00:00:"));
        screenshotWindow(end.getWindow().getDecorView(), "live-push-end");

        click(end.findViewById(R.id.back_home_page));
        Intent home = nextStarted();
        assertEquals(CuckooMainActivity.class.getName(), home.getComponent().getClassName());
        // After going home the push room is destroyed; no end-confirmation dialog may come up
        // showing again.
        new Instrumentation().callActivityOnDestroy(push);
        Dialog last = ShadowDialog.getLatestDialog();
        assertFalse("the ended room asks no more", last.isShowing() && hasText(last.getWindow().getDecorView(), "确定结束直播"));
    }

    @Test
    public void emptyTitleOrCurrentAffairsWithoutTheRightStartsNoRoom() {
        // Clicking without idling and then destroying the page means the go-live answers arrive to
        // a gone activity.
        State.User anchor = signIn();
        // going live, then leaving the app before the replies: they find the page gone and open nothing
        open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Activity left = open(nextStarted());
        click(left.findViewById(R.id.tv_tab_shop));
        settle();
        left.findViewById(R.id.ll_create_live).performClick();
        new Instrumentation().callActivityOnDestroy(left);
        settle();
        // startedNow skips permission requests, so null here means no app screen was opened.
        assertNull(startedNow());

        Activity setting = openRoomSettings();
        // With no title typed the start is refused by a toast before any room is made.
        click(setting.findViewById(R.id.tv_start_live));
        assertEquals("请输入标题", lastToast());

        click(setting.findViewById(R.id.ll_news_live));
        // The refusal comes from the server's answer, so the test waits for that toast.
        idleUntil(() -> "您暂时没有开启时政直播的权限!".equals(lastToast()));
        assertEquals("您暂时没有开启时政直播的权限!", lastToast());
        assertNull("no room started", LiveState.of(server.state()).liveRoomOf(anchor.uid));
    }

    @Test
    public void ticketPriceMakesAPaidRoom() {
        State.User anchor = signIn();
        Activity setting = openRoomSettings();
        // A price of 30 typed in the money dialog must make a paid room: type 2 with a fee of 30.
        click(setting.findViewById(R.id.ll_price));
        Dialog money = fragment(setting, "LiveMoneyDialogFragment").getDialog();
        ((TextView) money.findViewById(R.id.edit_money)).setText("30");
        click(money.findViewById(R.id.tv_ok));
        assertTrue(!money.isShowing());
        startLive(setting, "付费直播");
        LiveState.Room room = LiveState.of(server.state()).liveRoomOf(anchor.uid);
        assertEquals(2, room.roomType);
        assertEquals(30, room.liveFee);
    }

    @Test
    public void afterARefusedPkAnAcceptedOneShowsOnEverySideUntilEndedThenAViewerTakesTheMic() throws Exception {
        // Three users: the signed-in anchor, a viewer of that room, and another anchor whose room
        // is started only on the server.
        State.User anchor = signIn();
        State.User viewer = server.state().addUser("13800000012", "abc12345", "Viewer");
        State.User other = server.state().addUser("13800000013", "abc12345", "Other");
        LiveState live = LiveState.of(server.state());
        LiveState.Room theirs = live.startLive(other, "对面");
        Activity push = startLive(openRoomSettings(), "我的直播");
        LiveState.Room room = live.liveRoomOf(anchor.uid);
        live.join(room, viewer);
        String me = "bugu_" + anchor.uid;
        // live.im is wrapped to keep the last parsed message each group got, then it passes each
        // message on so delivery still happens.
        Map<String, ICustomMsg> lastInRoom = new ConcurrentHashMap<>();
        LiveState.RoomIm im = live.im;
        live.im = (group, message) -> {
            lastInRoom.put(group, IMMessageMgr.parseCustomMsg(message));
            im.send(group, message);
        };

        // the anchor asks the other anchor for a PK, who refuses (over IM only)
        Dialog waiting = askForPk(push);
        assertNotNull("the PK request is on the server", live.openPk(anchor.uid));
        // Type 57 sent C2C from the other anchor to this one is the refusal; it only has to close
        // the waiting dialog.
        TIMManager.getInstance().deliver("bugu_" + other.uid, TIMConversationType.C2C, me,
                imMessage("{\"type\":57,\"msg\":\"主播拒绝了你的PK请求\"}"));
        idleUntil(() -> !waiting.isShowing());
        assertTrue("the refusal closes the waiting dialog", !waiting.isShowing());

        // asked again, the other anchor accepts (its app: request_start_pk, then type 56 to the asker)
        Dialog waitingAgain = askForPk(push);
        // The other anchor's accept is made directly with its token, then type 56 carries the
        // server's pkId back, as its app would send.
        assertTrue(answer(cb -> CuckooApiUtils.requestAcceptRequestPK(other.token, cb)).contains("PK开始"));
        TIMManager.getInstance().deliver("bugu_" + other.uid, TIMConversationType.C2C, me,
                imMessage("{\"type\":56,\"pk_id\":\"" + live.openPk(anchor.uid).pkId + "\"}"));
        LiveLinkMicView pkWindow = push.findViewById(R.id.view_link_mic_pk).findViewById(R.id.view_link_mic_0);
        // The PK window must both show and be playing the other room's stream, read from the
        // player through reflection.
        idleUntil(() -> pkWindow.getVisibility() == View.VISIBLE && theirs.playRtmp.equals(playing(pkWindow)));
        assertTrue("the anchor's PK view plays the other's stream", !waitingAgain.isShowing()
                && theirs.playRtmp.equals(playing(pkWindow)));
        // The other room's group gets a CustomMsgStartPK naming its own anchor as user_id.
        assertEquals("the other room is told, for its anchor", String.valueOf(other.uid),
                ((CustomMsgStartPK) lastInRoom.get(theirs.groupId())).getData().getUser_id());
        // pkStream(other, other) is what the other anchor's PK view would play: this anchor's
        // stream.
        assertEquals("the other's PK view plays the anchor's stream", room.playRtmp, pkStream(other, other));
        assertEquals("a viewer's PK view plays the other's stream", theirs.playRtmp, pkStream(viewer, anchor));
        screenshot(push, "live-push-pk");

        // the anchor ends it from its PK view: both rooms are told
        click(pkWindow);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        idleUntil(() -> lastInRoom.get(theirs.groupId()) instanceof CustomMsgStopPK
                && lastInRoom.get(room.groupId()) instanceof CustomMsgStopPK && pkWindow.getVisibility() != View.VISIBLE);
        assertNull("the PK has ended on the server", live.openPk(anchor.uid));
        assertTrue("the viewers' and the other's PK views close", lastInRoom.get(room.groupId()) instanceof CustomMsgStopPK
                && lastInRoom.get(theirs.groupId()) instanceof CustomMsgStopPK);

        // a viewer asks to link mic and the anchor accepts
        TIMManager.getInstance().deliver("bugu_" + viewer.uid, TIMConversationType.C2C, me, imMessage(
                "{\"type\":13,\"sender\":{\"uid\":\"" + viewer.uid + "\",\"nickname\":\"Viewer\"}}"));
        // Type 13 from the viewer is a link-mic request; the accept dialog names the sender's
        // nickname.
        idleUntil(() -> hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Viewer请求与你连麦"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lianmai_rec_accept_iv));
        LiveLinkMicGroupView links = push.findViewById(R.id.view_link_mic_group);
        idleUntil(() -> links.getAllUser().contains(String.valueOf(viewer.uid)));
        assertTrue("start_lianmai succeeded", room.linkMics.containsKey(viewer.uid));
        assertEquals("the anchor's room shows the viewer's window", 1, links.getAllUser().size());
        assertNotNull(shownWindow(links));
        // The accept goes to the viewer C2C as type 14; the room group then gets the link list
        // with the viewer's push address.
        assertEquals("the viewer is told it was accepted", 14, IMMessageMgr.parseCustomMsg(
                lastData(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "bugu_" + viewer.uid))).getType());
        CustomMsgData info = (CustomMsgData) IMMessageMgr.parseCustomMsg(
                lastData(TIMManager.getInstance().getConversation(TIMConversationType.Group, room.groupId())));
        assertEquals("the room's link list gives the viewer its push address", room.linkMics.get(viewer.uid).pushRtmp,
                info.getData().getLinkMicItem(String.valueOf(viewer.uid)).getPush_rtmp());
        screenshot(push, "live-push-link-mic");

        // the anchor ends the link-mic from the viewer's window: the window goes
        click(shownWindow(links));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        idleUntil(() -> room.linkMics.isEmpty() && shownWindow(links) == null);
        assertTrue("the link-mic has ended on the server", room.linkMics.isEmpty());
        assertNull("the anchor's window for the viewer is gone", shownWindow(links));

        // the viewer's phone, in the other room: a PK of its anchor starts and ends, then the viewer asks for the mic
        settle();
        // The phone now belongs to the viewer: saved sign-in, IM logged out, and the app started
        // from splash again.
        saveSignIn(viewer);
        TIMManager.getInstance().logout(null);
        launch(SplashActivity.class);
        // The viewer enters the other anchor's room, where a PK is then started and accepted by
        // both anchors' tokens.
        CuckooLivePlayerActivity watching = WatchLiveTest.enterRoom(WatchLiveTest.liveHome(open(nextStarted())), "对面");
        answer(cb -> CuckooApiUtils.requestPK(anchor.token, "", String.valueOf(other.uid), cb));
        answer(cb -> CuckooApiUtils.requestAcceptRequestPK(other.token, cb));
        LiveLinkMicView viewersPk = watching.findViewById(R.id.view_link_mic_pk).findViewById(R.id.view_link_mic_0);
        // The viewer of the other room sees this anchor's stream in its PK window.
        idleUntil(() -> room.playRtmp.equals(playing(viewersPk)));
        assertEquals("the viewer sees the PK", room.playRtmp, playing(viewersPk));
        answer(cb -> CuckooApiUtils.requestStopPKRequest(anchor.token, cb));
        idleUntil(() -> viewersPk.getVisibility() != View.VISIBLE);
        // After the PK ends, the viewer's link-mic button and confirm send the request C2C to the
        // other room's anchor.
        click(watching.findViewById(R.id.iv_live_link_mic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        TIMConversation toAnchor = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "bugu_" + other.uid);
        idleUntil(() -> toAnchor.getLastMsg() != null);
        assertNotNull("the viewer's request goes to the anchor", toAnchor.getLastMsg());
        assertEquals(IMMessageMgr.MSG_TYPE_APPLY_LINK_MIC, IMMessageMgr.parseCustomMsg(lastData(toAnchor)).getType());
    }

    /** From the room's link-mic button: the first anchor of the list is asked for a PK; the waiting dialog. */
    private static Dialog askForPk(Activity push) {
        // The link-mic button opens the anchor list as a fragment with an empty tag; its rows come
        // from the network, so the test waits for row 0.
        click(push.findViewById(R.id.iv_live_link_mic));
        idleUntil(() -> fragment(push, "") != null && ((RecyclerView) fragment(push, "").getView()
                .findViewById(R.id.live_pusher_rv)).findViewHolderForAdapterPosition(0) != null);
        click(((RecyclerView) fragment(push, "").getView().findViewById(R.id.live_pusher_rv))
                .findViewHolderForAdapterPosition(0).itemView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        idleUntil(() -> hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "等待对方应答"));
        return ShadowDialog.getLatestDialog();
    }

    /** The answer's body of a request that another user's app makes. */
    private static String answer(Consumer<StringCallback> request) {
        // A one-slot array lets the callback hand the body back; it stays null if no answer comes
        // within idleUntil's 10 s.
        String[] body = new String[1];
        request.accept(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body[0] = response.body();
            }
        });
        idleUntil(() -> body[0] != null);
        return body[0];
    }

    /** The stream that user's PK view plays for anchor's PK (Livepk/request_get_pk_info, as LiveLinkMicPkView asks). */
    private static String pkStream(State.User user, State.User anchor) {
        // getResult takes the data out of the answer; Gson then reads play_rtmp from it.
        String data = new CuckooApiResultUtils<String>().getResult(
                answer(cb -> CuckooApiUtils.requestGetPKInfo(user.token, String.valueOf(anchor.uid), cb)));
        return new Gson().fromJson(data, App_request_get_pk_infoActModel.class).getPlay_rtmp();
    }

    /** The url that a window's player was last started with (the player stand-in keeps it privately). */
    private static String playing(LiveLinkMicView window) {
        try {
            // The player keeps its last url in a private field "state"; its "url" field is read by
            // name.
            Object player = window.getPlayer().getTXLivePlayer();
            Field state = player.getClass().getDeclaredField("state");
            state.setAccessible(true);
            Field url = state.getType().getDeclaredField("url");
            url.setAccessible(true);
            return (String) url.get(state.get(player));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static TIMMessage imMessage(String json) {
        // One custom element of UTF-8 JSON, the form IMMessageMgr.parseCustomMsg reads back.
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return message;
    }

    private static String lastData(TIMConversation c) {
        // Assumes the conversation's last message exists and its first element is a custom
        // element.
        return new String(((TIMCustomElem) c.getLastMsg().getElement(0)).getData(), StandardCharsets.UTF_8);
    }

    private static View shownWindow(ViewGroup links) {
        // First visible child, or null when every link-mic window is hidden.
        for (int i = 0; i < links.getChildCount(); i++) {
            if (links.getChildAt(i).getVisibility() == View.VISIBLE) {
                return links.getChildAt(i);
            }
        }
        return null;
    }

    private static DialogFragment fragment(Activity a, String tag) {
        // Null when no fragment has the tag; a fragment of another type throws a
        // ClassCastException.
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static boolean hasText(View v, String text) {
        // Matches substrings anywhere in the tree, unlike titled, which needs the whole text.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A dialog's window into target/screens/name.png. */
    private static void screenshotWindow(View root, String name) throws Exception {
        // Math.max keeps the bitmap at least 1×1 for a window not yet laid out; unlike screenshot
        // there is no white fill and no idle first.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        java.io.File dir = new java.io.File("target/screens");
        dir.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
