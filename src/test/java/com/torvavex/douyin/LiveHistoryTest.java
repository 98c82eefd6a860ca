/*
 * Robolectric tests for the "my lives" history list and its playback screen, fed by recordings the
 * stub `LiveState` creates for a signed-in anchor. `openHistory` goes from the splash to the main
 * screen's shop tab and into the list. One test pages through twelve recordings, opens the oldest,
 * checks the room header and leaves through the confirm dialog. The other checks the empty view.
 * `find` and `hasText` are recursive view-tree searches shared with the tests.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.splash.SplashActivity;
import com.torvavex.douyin.ui.CuckooLivePlayBackActivity;
import com.torvavex.douyin.ui.LiveHistoryListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.LiveState;
import stubserver.State;

/**
 * Native graphics and a fixed 360×640dp xhdpi screen give real layout sizes, which the screenshots
 * and the scroll-driven paging rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveHistoryTest extends AppTestSupport {

    private State.User signIn() {
        State.User user = server.state().addUser("13800000021", "abc12345", "Anchor");
        // Stores the sign-in locally, so the splash goes straight to the main screen instead of
        // the sign-in screen.
        saveSignIn(user);
        return user;
    }

    /** From the splash to the main screen, its shop tab, and "my lives". */
    private Activity openHistory() {
        open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Activity main = open(nextStarted());
        assertTrue(main instanceof CuckooMainActivity);
        click(main.findViewById(R.id.tv_tab_shop));
        click(main.findViewById(R.id.ll_my_live));
        Activity history = open(nextStarted());
        assertTrue(history instanceof LiveHistoryListActivity);
        return history;
    }

    private static RecyclerView list(Activity a) {
        // The list is the first `RecyclerView` found under the history screen's frame layout.
        return (RecyclerView) find(a.findViewById(R.id.frameLayout), RecyclerView.class);
    }

    @Test
    public void opensARecordingFromTheListPageByPage() throws Exception {
        State.User anchor = signIn();
        State.User viewer = server.state().addUser("13800000022", "abc12345", "Viewer");
        LiveState live = LiveState.of(server.state());
        LiveState.Room first = null;
        // Creates recordings 1 to 12, titled "回放1" to "回放12". The first one created is the oldest
        // and is kept for the viewer below.
        for (int i = 1; i <= 12; i++) {
            LiveState.Room r = live.endedLiveWithRecording(anchor, "回放" + i, 60 * i);
            if (i == 1) {
                first = r;
            }
        }
        // the first recording had a viewer
        first.viewers.add(viewer.uid);

        Activity history = openHistory();
        RecyclerView rv = list(history);
        idleUntil(() -> hasText(rv, "回放12"));
        assertTrue("newest first", hasText(rv, "回放12"));
        screenshot(history, "live-history");
        // the oldest is on the second page, asked for when the list reaches its end
        idleUntil(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return hasText(rv, "回放1");
        });
        assertTrue("the second page follows", hasText(rv, "回放1"));
        // With newest first across both pages, position 11 of the 12 rows is "回放1".
        rv.findViewHolderForAdapterPosition(11).itemView.performClick();
        Intent next = nextStarted();
        assertNotNull(next);
        Activity play = open(next);
        assertTrue(play instanceof CuckooLivePlayBackActivity);
        settle();
        View top = play.findViewById(R.id.room_top_view);
        assertTrue("the room's anchor", hasText(top, "Anchor"));
        // The header counts the one viewer added to the first recording.
        assertTrue("the room's viewers", hasText(top, "1人在线"));
        ImageView button = play.findViewById(R.id.iv_play_video);
        // The play button's drawable is created from the pause icon resource.
        assertEquals(R.mipmap.ic_live_bottom_pause_video, shadowOf(button.getDrawable()).getCreatedFromResId());
        screenshot(play, "live-playback");

        // Back opens a confirm dialog rather than leaving at once. Its right button confirms, and
        // only then does playback finish.
        play.onBackPressed();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn_right));
        idleUntil(play::isFinishing);
        assertTrue("leaving closes the playback", play.isFinishing());
        assertTrue("and the list stays", !history.isFinishing());

    }

    @Test
    public void emptyHistoryShowsTheEmptyView() {
        signIn();
        Activity history = openHistory();
        // The empty view is added to the layout only once the (empty) first page has been handled,
        // so the test waits for it to exist.
        idleUntil(() -> history.findViewById(R.id.empty_ll) != null);
        assertNotNull(history.findViewById(R.id.empty_ll));
    }

    /**
     * Depth-first search that includes `v` itself and returns the first view of `type`, or null
     * when none is found.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Matches a `TextView` whose whole text equals `text`; partial matches don't count. Returns on
     * the first hit.
     */
    static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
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
}
