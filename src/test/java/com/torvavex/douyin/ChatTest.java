/*
 * Drives the chat features end to end through real screens. A message is sent to a mutual friend,
 * a reply arrives and shows as unread, the chat pages back past hidden messages, and a
 * conversation is deleted. Conversation rows and the chat title show the other user's nickname and
 * avatar as held on the server. The contacts screen matches a fake address book against server
 * users. Each test starts signed in as me, and the helpers wait through idleUntil until list rows
 * are bound before reading them.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.torvavex.douyin.chat.ChatActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.splash.SplashActivity;
import com.torvavex.douyin.ui.CuckooContactFriendActivity;
import com.torvavex.douyin.ui.StartChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Media;
import stubserver.State;

/** Conversations and chat: a chat started from the friend list, a reply, the conversation list, the contacts screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest extends AppTestSupport {

    private State.User me;
    /**
     * me and friend follow each other both ways; the friend list and the followed state on the
     * contacts screen depend on this.
     */
    private State.User friend;

    @Before
    public void signIn() {
        TIMManager.getInstance().reset();
        me = server.state().addUser("13800000001", "abc12345", "Me");
        friend = server.state().addUser("13800000002", "abc12345", "Friend");
        server.state().follows.add(me.uid, friend.uid);
        server.state().follows.add(friend.uid, me.uid);
        // With a saved sign-in, the splash goes straight to the main screen.
        saveSignIn(me);
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition is null until that position is laid out. If it never
        // appears, the dereference below throws once idleUntil's 10 s limit passes.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row once the list's items have arrived (the row holds the view id, not the empty view). */
    private static View firstItem(RecyclerView rv, int id) {
        // Checking for the id tells a real item apart from the empty-list row, which also sits at
        // position 0.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id) != null);
        return row(rv, 0);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text in a chat row's bubble (left: the other side, right: own). */
    private static String bubble(View row, int side) {
        ViewGroup b = row.findViewById(side);
        // Returns null when that side's container is hidden or empty, so asserting the wrong side
        // fails with null rather than with stale text.
        return b.getVisibility() == View.VISIBLE && b.getChildCount() > 0 ? ((TextView) b.getChildAt(0)).getText().toString() : null;
    }

    /** Opens a chat screen from the intent the app started; the controller closes it as Android would. */
    private static ActivityController<ChatActivity> openChat(Intent intent) {
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept, not just the activity, so close() can drive the pause, stop and
        // destroy steps.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static void close(ActivityController<ChatActivity> chat) {
        click(chat.get().findViewById(R.id.iv_top_back));
        // The back button must finish the chat; the lifecycle steps then run its teardown, which
        // the unread-count check after close happens after.
        assertTrue(chat.get().isFinishing());
        chat.pause().stop().destroy();
    }

    @Test
    public void sendAndReceiveShowInChatAndConversationList() throws Exception {
        launch(SplashActivity.class);
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());

        // Me tab -> friends -> chat with the friend, a text sent.
        click(main.findViewById(R.id.tv_tab_me));
        click(main.findViewById(R.id.ll_friend));
        StartChatActivity friends = (StartChatActivity) open(nextStarted());
        RecyclerView friendRv = friends.findViewById(R.id.data_list_recyclerview);
        click(firstItem(friendRv, R.id.tv_chat).findViewById(R.id.tv_chat));
        // The friend row's chat button starts ChatActivity with that friend's identity in the
        // intent.
        ActivityController<ChatActivity> chat = openChat(nextStarted());
        type(chat.get(), R.id.et_input, "hello there");
        click(chat.get().findViewById(R.id.iv_send));
        RecyclerView chatRv = chat.get().findViewById(R.id.msg_rv);
        // The sent text appears only after it comes back through the IM layer, so the test waits
        // for it.
        idleUntil(() -> chatRv.getAdapter().getItemCount() == 1);
        assertEquals("hello there", bubble(row(chatRv, 0), R.id.rightMessage));
        screenshot(chat.get(), "chat-sent");
        close(chat);

        // The messages tab lists the conversation with the text and its time.
        click(main.findViewById(R.id.tv_tab_msg));
        Activity messages = open(nextStarted());
        RecyclerView msgRv = messages.findViewById(R.id.msg_rv);
        assertEquals("hello there", text(row(msgRv, 0), R.id.last_message));
        // The time is shown as two digits, a colon and two digits.
        assertTrue(text(row(msgRv, 0), R.id.message_time).matches("\\d\\d:\\d\\d"));
        // An own message leaves the unread badge INVISIBLE.
        assertEquals(View.INVISIBLE, row(msgRv, 0).findViewById(R.id.unread_num).getVisibility());

        // A reply from the friend: unread count in the list, then shown in the chat opened from it.
        TIMMessage reply = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("hi back");
        reply.addElement(elem);
        // Delivered from the friend's IM identity to mine, which is how the list sees an incoming
        // message.
        TIMManager.getInstance().deliver("bugu_" + friend.uid, "bugu_" + me.uid, reply);
        idleUntil(() -> "hi back".equals(text(row(msgRv, 0), R.id.last_message)));
        assertEquals("1", text(row(msgRv, 0), R.id.unread_num));
        screenshot(messages, "chat-conversations");
        for (int i = 0; i < 20; i++) { // a newest page of live-room messages, which the chat hides
            TIMMessage hidden = new TIMMessage();
            // These 20 custom messages arrive after the reply, so both texts sit behind a page the
            // chat hides and show only after paging back.
            hidden.addElement(new TIMCustomElem());
            TIMManager.getInstance().deliver("bugu_" + friend.uid, "bugu_" + me.uid, hidden);
        }
        settle();

        click(row(msgRv, 0));
        chat = openChat(nextStarted());
        RecyclerView chatRv2 = chat.get().findViewById(R.id.msg_rv);
        settle();
        chatRv2.smoothScrollBy(0, -500); // scrolled to the top: the older texts load
        // Only the two texts count as items; the hidden custom messages add none.
        idleUntil(() -> chatRv2.getAdapter().getItemCount() == 2);
        assertEquals("the texts older than the hidden page load", 2, chatRv2.getAdapter().getItemCount());
        assertEquals("hello there", bubble(row(chatRv2, 0), R.id.rightMessage));
        assertEquals("hi back", bubble(row(chatRv2, 1), R.id.leftMessage));
        screenshot(chat.get(), "chat-received");
        close(chat);
        // Opening the chat cleared the unread count in the IM conversation itself, not just in the
        // list.
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "bugu_" + friend.uid).getUnreadMessageNum());

        // A long press offers to delete the conversation; deleting removes it.
        row(msgRv, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The long press opens an AlertDialog whose first list item is the delete entry.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除会话", String.valueOf(menu.getListView().getAdapter().getItem(0)));
        shadowOf(menu).clickOnItem(0);
        // One item remains after deletion, matching the empty-list row, while the IM layer holds
        // no conversations.
        idleUntil(() -> msgRv.getAdapter().getItemCount() == 1);
        assertTrue(TIMManager.getInstance().getConversationList().isEmpty());
    }

    /** The row of the conversation list whose name reads name (waiting for it). */
    private static View rowNamed(RecyclerView rv, String name) {
        // A one-element array, because the lambda cannot assign a local variable.
        View[] found = {null};
        idleUntil(() -> {
            // Only laid-out children are scanned, so the row must be on screen.
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView shown = rv.getChildAt(i).findViewById(R.id.name);
                if (shown != null && name.equals(shown.getText().toString())) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        assertNotNull("a row named " + name, found[0]);
        return found[0];
    }

    /** The colour at the middle of a row's avatar once an image has loaded into it (0 before). */
    private static int avatarColour(View row) {
        // Anything other than a BitmapDrawable, such as a placeholder, gives 0. That never equals
        // the opaque colours the test compares against.
        Drawable d = ((ImageView) row.findViewById(R.id.avatar)).getDrawable();
        Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void conversationsAndChatShowOtherUsersNamesAndAvatars() throws Exception {
        State st = server.state();
        State.User amy = st.addUser("13800000003", "abc12345", "Amy");
        State.User bob = st.addUser("13800000004", "abc12345", "Bob");
        // The avatar URL points at an uploaded 48-pixel single-colour PNG, so the middle pixel
        // identifies whose avatar loaded.
        amy.headpic = "http://live.app.example/uploads/" + st.putUpload("amy.png", null, Media.png("#E53935", 48));
        bob.headpic = "http://live.app.example/uploads/" + st.putUpload("bob.png", null, Media.png("#1E88E5", 48));
        // Both messages are delivered before launch, so the conversations already exist when the
        // list first loads.
        for (State.User from : new State.User[]{amy, bob}) {
            TIMMessage m = new TIMMessage();
            TIMTextElem elem = new TIMTextElem();
            elem.setText("hi from " + from.nickname);
            m.addElement(elem);
            TIMManager.getInstance().deliver("bugu_" + from.uid, "bugu_" + me.uid, m);
        }
        launch(SplashActivity.class);
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());
        click(main.findViewById(R.id.tv_tab_msg));
        Activity messages = open(nextStarted());
        RecyclerView msgRv = messages.findViewById(R.id.msg_rv);

        // Each row carries the other user's nickname and avatar, as the backend holds them.
        View bobRow = rowNamed(msgRv, "Bob");
        View amyRow = rowNamed(msgRv, "Amy");
        assertEquals("hi from Bob", text(bobRow, R.id.last_message));
        // The avatars load asynchronously, so the test waits until both rows show their own
        // colour.
        idleUntil(() -> avatarColour(amyRow) == Color.parseColor("#E53935") && avatarColour(bobRow) == Color.parseColor("#1E88E5"));
        assertEquals(Color.parseColor("#E53935"), avatarColour(amyRow));
        assertEquals(Color.parseColor("#1E88E5"), avatarColour(bobRow));
        screenshot(messages, "chat-names");

        // The chat's title is the other user's nickname.
        click(amyRow);
        ActivityController<ChatActivity> chat = openChat(nextStarted());
        // The title fills in after the chat loads the other user's profile.
        idleUntil(() -> "Amy".equals(text(chat.get().getWindow().getDecorView(), R.id.title)));
        assertEquals("Amy", text(chat.get().getWindow().getDecorView(), R.id.title));
        close(chat);

        // A nickname edited on the profile screen shows in the other user's list.
        click(main.findViewById(R.id.tv_tab_me));
        click(main.findViewById(R.id.ll_edit));
        Activity profile = open(nextStarted());
        // The new nickname is saved on the server, which the list on the other user's side reads.
        type(profile, R.id.edit_profile_nickname, "Meme");
        click(profile.findViewById(R.id.save_profile));
        idleUntil(profile::isFinishing);
        settle(); // my page reloads my profile before the app on Amy's phone starts
        saveSignIn(amy);
        // Logging out of IM lets the splash log in again as amy, as if on another phone.
        TIMManager.getInstance().logout(null); // Amy's phone: the app starts signed in as Amy
        launch(SplashActivity.class);
        CuckooMainActivity amyMain = (CuckooMainActivity) open(nextStarted());
        click(amyMain.findViewById(R.id.tv_tab_msg));
        RecyclerView amyList = open(nextStarted()).findViewById(R.id.msg_rv);
        assertEquals("hi from Amy", text(rowNamed(amyList, "Meme"), R.id.last_message));
    }

    /** The phone's address book: three contacts, two of them (the friend and a stranger) on the app. */
    public static class FakeContacts extends ContentProvider {
        /**
         * Name and phone pairs. The first number matches the stranger's phone only after its
         * country prefix and separators are removed, the third is the friend's phone, and the
         * second matches no user.
         */
        private static final String[][] PEOPLE = {{"Alice", "+86 138-0000-0003"}, {"Bob", "13900000009"}, {"Buddy", "13800000002"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Builds a cursor with whatever columns are asked for. NUMBER and DISPLAY_NAME get the
            // contact's values and every other column gets 1L; selection and sort are ignored, so
            // every query returns all three people.
            MatrixCursor c = new MatrixCursor(projection);
            for (String[] person : PEOPLE) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? person[1]
                            : projection[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? person[0] : 1L;
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsScreenMatchesAddressBookAgainstUsers() throws Exception {
        // Registered under the contacts authority so the app's address-book queries reach this
        // provider. Granting the permission keeps the system permission dialog from appearing.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        server.state().addUser("13800000003", "abc12345", "Stranger");
        launch(SplashActivity.class);
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());

        // Me tab -> invite friends page -> its address-book link.
        click(main.findViewById(R.id.tv_tab_me));
        click(main.findViewById(R.id.rl_invite_friends));
        Activity page = open(nextStarted());
        WebView web = page.findViewById(R.id.web_view);
        // The page's WebViewClient must claim the address-book scheme (returning true) and start
        // the contacts screen itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "addressbook://i.app.example"));
        Intent next = nextStarted();
        assertEquals(CuckooContactFriendActivity.class.getName(), next.getComponent().getClassName());
        Activity contacts = open(next);

        // The address book is read in the background; the list (with its header) then shows.
        RecyclerView all = contacts.findViewById(R.id.contact_friend_list_rv);
        // Four items means the header row plus three contacts, so Alice is at 1 and Buddy at 3.
        // The header list holds the two contacts who are users.
        idleUntil(() -> contacts.findViewById(R.id.header_contact_friend_list_rv) != null && all.getAdapter().getItemCount() == 4
                && ((RecyclerView) contacts.findViewById(R.id.header_contact_friend_list_rv)).getAdapter().getItemCount() == 2);
        RecyclerView onApp = contacts.findViewById(R.id.header_contact_friend_list_rv);
        assertEquals("Alice", text(row(all, 1), R.id.contact_friend_list_name_tv));
        assertEquals("Buddy", text(row(all, 3), R.id.contact_friend_list_name_tv));
        // The users among the contacts, with their contact names and whether they are followed.
        String[] rows = {rowText(onApp, 0), rowText(onApp, 1)};
        // Sorted because the order of the on-app rows is not fixed.
        java.util.Arrays.sort(rows);
        assertEquals("Alice|昵称:Stranger|+关注", rows[0]);
        assertEquals("Buddy|昵称:Friend|取消关注", rows[1]);

        click(contacts.findViewById(R.id.header_contact_friend_list_select_all_tv));
        // Select all counts every contact, so the invite button shows 3.
        assertEquals("邀请好友(3)", text(contacts.getWindow().getDecorView(), R.id.contact_friend_list_num_tv));
        screenshot(contacts, "chat-contacts");
    }

    private static String rowText(RecyclerView rv, int position) {
        // Joins the contact name, the nickname label and the follow checkbox text with "|".
        View r = row(rv, position);
        return text(r, R.id.header_contact_friend_name_tv) + "|" + text(r, R.id.header_contact_friend_nickname_tv)
                + "|" + text(r, R.id.contact_friend_list_check_cb);
    }
}
