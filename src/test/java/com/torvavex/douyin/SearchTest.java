/*
 * Runs the search flow in Robolectric against seeded server state: a user named "Sunny Bob" with
 * one matching and one non-matching video, a live room whose title contains "Sunny", and three
 * earlier searches. The test opens search from the feed and checks that the history is newest
 * first and that an empty keyword sends no /discover/ request. It then checks that "sunny" finds
 * one video, one room and one user on the result tabs, and follows that user from the row. Finally
 * it reopens search to check that the new word heads a history of three and that deleting a row
 * brings an older one into view. st must be set before signIn, and feed before openSearch.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.main.video.HomeVideoListFragment;
import com.torvavex.douyin.search.fragment.DiscoverLiveSearchFragment;
import com.torvavex.douyin.search.fragment.DiscoverUserSearchFragment;
import com.torvavex.douyin.search.fragment.DiscoverVideoSearchFragment;
import com.torvavex.douyin.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.LiveState;
import stubserver.MediaState;
import stubserver.State;

/** The search screen from the feed, its history and the result pages. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest extends AppTestSupport {

    /**
     * Server state, set at the start of the test; signIn reads it.
     */
    private State st;
    /**
     * The feed fragment whose search button openSearch clicks; set once the main screen is open.
     */
    private HomeVideoListFragment feed;

    private State.User signIn(String tel, String name) {
        State.User user = st.addUser(tel, "abc12345", name);
        saveSignIn(user);
        return user;
    }

    /** The search screen, opened with the feed's search button. */
    private Activity openSearch() {
        click(feed.getView().findViewById(R.id.iv_search));
        Activity search = open(nextStarted());
        settle();
        return search;
    }

    /**
     * Returns the first fragment of class c in the activity's support fragment manager; if there
     * is none, it throws an AssertionError naming the class, failing the test at that point.
     */
    private static <T> T fragment(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    private static RecyclerView list(Fragment f) {
        return MyPageTest.visibleList(f.getView());
    }

    /** The texts shown in view id of each row of the list (the footer and empty views have none). */
    private static List<String> texts(RecyclerView rv, int id) {
        // Only laid-out child views are read, so rows scrolled out of view are not counted;
        // children lacking the id view, such as footer and empty views, are skipped.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static List<String> history(Activity search) {
        return texts(search.findViewById(R.id.rv_main_search_list), R.id.item_search_hot_history_title_tv);
    }

    /**
     * Setting the text and firing IME_ACTION_SEARCH runs the screen's search as the keyboard's
     * search key would.
     */
    private static void searchFor(Activity search, String word) {
        EditText key = search.findViewById(R.id.customSearchKey);
        key.setText(word);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsVideosUsersAndLiveRoomsAndKeepsHistory() throws Exception {
        st = server.state();
        State.User me = signIn("13800000001", "Alice");
        State.User bob = st.addUser("13800000002", "abc12345", "Sunny Bob");
        st.addVideo(bob.uid, "Sunny beach", "/uploads/v.mp4", "/uploads/cover.png");
        st.addVideo(bob.uid, "Rainy day", "/uploads/v.mp4", "/uploads/cover.png");
        State.User carol = st.addUser("13800000003", "abc12345", "Carol");
        LiveState.of(st).startLive(carol, "Sunny evening show");
        for (String earlier : new String[]{"cats", "dogs", "birds"}) {
            MediaState.of(st).recordSearch(me.uid, earlier);
        }

        launch(SplashActivity.class);
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());
        feed = fragment(main, HomeVideoListFragment.class);
        Activity search = openSearch();
        // Searches recorded as cats, dogs, birds come back newest first.
        assertEquals(Arrays.asList("birds", "dogs", "cats"), history(search));

        // An empty keyword is refused on the screen and nothing is searched.
        int requests = st.requestLog.size();
        searchFor(search, "");
        assertEquals("关键词不能为空", lastToast());
        settle();
        for (String r : st.requestLog.subList(requests, st.requestLog.size())) {
            assertFalse(r, r.contains("/discover/"));
        }

        searchFor(search, "sunny");
        FragmentActivity result = (FragmentActivity) open(nextStarted());
        settle();
        screenshot(result, "search-1-videos");
        // Lowercase "sunny" matches "Sunny beach" but not "Rainy day" by the same user, so
        // matching ignores case and does not go by the author's name.
        assertEquals(Arrays.asList("Sunny beach"), texts(list(fragment(result, DiscoverVideoSearchFragment.class)), R.id.tv_title));
        click(titled(result.findViewById(R.id.tab_page_indicator), "直播"));
        settle();
        screenshot(result, "search-2-live");
        assertEquals(Arrays.asList("Sunny evening show"),
                texts(list(fragment(result, DiscoverLiveSearchFragment.class)), R.id.item_video_title));

        // The user page: Bob matches; following him from the row changes the server.
        click(titled(result.findViewById(R.id.tab_page_indicator), "用户"));
        settle();
        RecyclerView users = list(fragment(result, DiscoverUserSearchFragment.class));
        assertEquals(Arrays.asList("Sunny Bob"), texts(users, R.id.user_name));
        // The row at adapter position 0, the only match.
        View row = users.findViewHolderForAdapterPosition(0).itemView;
        click(row.findViewById(R.id.tv_follow));
        // The follow request is asynchronous, so the test waits for the server's follow record.
        idleUntil(() -> st.follows.has(me.uid, bob.uid));
        assertTrue(st.follows.has(me.uid, bob.uid));
        settle();
        // After the reply, the row's button text changes to the unfollow label.
        assertEquals("取消关注", ((TextView) users.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_follow)).getText().toString());

        // Back on a new search screen the word heads the history, which shows three; one is deleted.
        result.finish();
        search.finish();
        search = openSearch();
        screenshot(search, "search-3-history");
        // The server now holds four searches, and the screen shows the three newest.
        assertEquals(Arrays.asList("sunny", "birds", "dogs"), history(search));
        RecyclerView hist = search.findViewById(R.id.rv_main_search_list);
        // Deletes position 1, "birds"; the server then keeps three, and "cats", fourth before,
        // moves into view.
        click(hist.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete));
        Activity s = search;
        idleUntil(() -> !history(s).contains("birds"));
        assertEquals(Arrays.asList("sunny", "dogs", "cats"), history(search));
        assertEquals(3, MediaState.of(st).searches.get(me.uid).size());
    }
}
