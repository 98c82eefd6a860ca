/*
 * Robolectric test of the notice lists opened from the message screen, using stub server data
 * created by acting as other users before the app starts. A fan follows the signed-in user and a
 * commenter comments on the user's video; the test then opens the fans and comments lists. It
 * follows the fan back, and checks that leaving the fans list triggers a fresh unread-count
 * request. The row helpers poll until the adapter has bound real items, since lists fill
 * asynchronously.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.splash.SplashActivity;
import com.torvavex.douyin.ui.CuckooMsgCommentActivity;
import com.torvavex.douyin.ui.CuckooMsgFansActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.MediaState;
import stubserver.State;

/** Notices: the fans, likes, comments, @-mentions and news lists opened from the message screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticesTest extends AppTestSupport {

    private State.User me;

    @Before
    public void signIn() {
        me = server.state().addUser("13800000001", "abc12345", "Me");
        saveSignIn(me);
    }

    /** Signs in from the app's start, then opens the message screen from the main screen's messages tab. */
    private Activity messageScreen() {
        launch(SplashActivity.class);
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());
        click(main.findViewById(R.id.tv_tab_msg));
        return open(nextStarted());
    }

    private State.User other(String tel, String name) {
        return server.state().addUser(tel, "abc12345", name);
    }

    private String act(State.User user, String path, String... kv) {
        // Sends a request to the stub server as `user`, with `kv` taken as alternating keys and
        // values.
        return MediaState.act(server, user, path, kv);
    }

    private static View row(RecyclerView rv, int position) {
        // Waits for the row at `position` to be bound before returning its view.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row once the list's items have arrived (the row holds the view id, not the empty view). */
    private static View firstItem(RecyclerView rv, int id) {
        // Also waits for `id` inside row 0, because before the data arrives position 0 can hold
        // the empty view, which lacks the id.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id) != null);
        return row(rv, 0);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Counts logged requests whose path ends with `path`, ignoring case. It iterates a copy of the
     * log rather than the live list.
     */
    private int requests(String path) {
        int n = 0;
        for (String r : new ArrayList<>(server.state().requestLog)) {
            if (r.toLowerCase().endsWith(path.toLowerCase())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void fansAndCommentListsAndFollowBack() throws Exception {
        State.User fan = other("13800000002", "Fan");
        State.User commenter = other("13800000003", "Commenter");
        // The fan follows me and the commenter comments on my video, so both lists have one entry
        // each.
        act(fan, "/api/follow/add", "touid", String.valueOf(me.uid));
        State.Video video = server.state().addVideo(me.uid, "my video", "", "");
        act(commenter, "/api/comment/add", "vid", String.valueOf(video.vid), "c_content", "nice one");
        Activity messages = messageScreen();
        screenshot(messages, "notice-messages");

        click(messages.findViewById(R.id.iv_fans));
        Activity fans = open(nextStarted());
        assertTrue(fans instanceof CuckooMsgFansActivity);
        RecyclerView fansRv = fans.findViewById(R.id.data_list_recyclerview);
        assertEquals("Fan", text(firstItem(fansRv, R.id.user_name), R.id.user_name));
        // Following the fan back turns the row's button from "关注" to "取消关注", and the server
        // records my follow of the fan.
        assertEquals("关注", text(row(fansRv, 0), R.id.tv_follow));
        click(row(fansRv, 0).findViewById(R.id.tv_follow));
        idleUntil(() -> "取消关注".equals(text(row(fansRv, 0), R.id.tv_follow)));
        assertEquals("取消关注", text(row(fansRv, 0), R.id.tv_follow));
        assertTrue(server.state().follows.has(me.uid, fan.uid));
        screenshot(fans, "notice-fans");

        // Leaving asks the main screen to recount the unread notices.
        int before = requests("/api/userInfo/messages_number");
        click(fans.findViewById(R.id.iv_top_back));
        assertTrue(fans.isFinishing());
        idleUntil(() -> requests("/api/userInfo/messages_number") > before);

        click(messages.findViewById(R.id.iv_comment));
        Activity comments = open(nextStarted());
        assertTrue(comments instanceof CuckooMsgCommentActivity);
        RecyclerView commentRv = comments.findViewById(R.id.data_list_recyclerview);
        // The comment row shows the comment text and the commenter's name.
        assertEquals("nice one", text(firstItem(commentRv, R.id.msg_comment_content), R.id.msg_comment_content));
        assertEquals("Commenter", text(row(commentRv, 0), R.id.msg_comment_name));
        screenshot(comments, "notice-comments");
    }
}
