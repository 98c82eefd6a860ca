/*
 * Robolectric tests seed a stub server with users, live rooms and gifts, then drive the app to its
 * rank screens and compare what is shown with totals worked out from those gifts. Gifts go through
 * the server's own gift endpoint via dispatch. Some logs then have their time moved back ten days
 * so they fall outside the week. order() flattens a room's rank fragment into "place name total"
 * strings, podium first and then the bound rows. Each test ends by following the top giver and
 * checking the follow on the server state.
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.fragment.TicketRankListFragment;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.main.video.HomeVideoListFragment;
import com.torvavex.douyin.search.fragment.DiscoverLiveSearchFragment;
import com.torvavex.douyin.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.LiveState;
import stubserver.State;

/**
 * A live room's contribution ranks, built by the server from the gifts given; the
 * overall contribution ranking, over the gifts of every room, from the live page's entry.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RankingTest extends AppTestSupport {

    /**
     * Assigned at the start of each test; giver and gift read it, so neither may run before that.
     */
    private State st;

    /** A viewer gives num roses (1 coin each) through the server's own gift endpoint. */
    private State.GiftLog gift(String name, LiveState.Room room, int num) {
        return gift(giver(name), room, num);
    }

    private State.User giver(String name) {
        // The phone number is "139" plus the current user count in 8 digits. With 3 users it is
        // "13900000003", unique as long as users are only ever added.
        State.User u = st.addUser("139" + String.format("%08d", st.users.size()), "abc12345", name);
        // 1000 coins covers every gift here, the largest being 20 roses.
        u.coin = 1000;
        return u;
    }

    private State.GiftLog gift(State.User u, LiveState.Room room, int num) {
        // The query is built from the giver's own token, as the app would send it.
        String q = "token=" + u.token + "&lid=" + room.lid + "&gid=1&num=" + num;
        String body = new String(server.dispatch("GET", "server.example", "/api/live/gift_to", q, null, new byte[0]).body,
                StandardCharsets.UTF_8);
        // The response body serves as the assertion message, so a failure shows the server's
        // reply.
        assertTrue(body, body.contains("\"status\":200"));
        // Returns the newest gift log, which lets callers shift that gift's addtime directly.
        return st.giftLogs.get(st.giftLogs.size() - 1);
    }

    /**
     * Returns the first attached fragment of the class, or fails the test.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    private static TicketRankListFragment rank(FragmentActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Rank tabs share one fragment class and are told apart by their "type" argument, here
            // "all" or "weeks".
            if (f instanceof TicketRankListFragment && type.equals(f.getArguments().getString("type"))) {
                return (TicketRankListFragment) f;
            }
        }
        throw new AssertionError("no rank " + type);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Podium (first, second, third) then the rows below, as "name total" with the row's place. */
    private static List<String> order(Fragment f) {
        View v = f.getView();
        List<String> out = new ArrayList<>(Arrays.asList(
                "1 " + text(v, R.id.rank_first_nickname_tv) + " " + text(v, R.id.rank_first_coin_tv),
                "2 " + text(v, R.id.rank_second_nickname_tv) + " " + text(v, R.id.rank_second_coin_tv),
                "3 " + text(v, R.id.rank_third_nickname_tv) + " " + text(v, R.id.rank_third_coin_tv)));
        RecyclerView rv = v.findViewById(R.id.rv_content_list);
        // Reads child views, not adapter positions, so only rows that are laid out count. Children
        // without tv_pos are skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(R.id.tv_pos) != null) {
                out.add(text(row, R.id.tv_pos) + " " + text(row, R.id.tv_name) + " " + text(row, R.id.tv_ticket));
            }
        }
        return out;
    }

    @Test
    public void ranksFollowTheGiftsOfThePeriod() throws Exception {
        st = server.state();
        State.User me = st.addUser("13800000001", "abc12345", "Alice");
        State.User anchor = st.addUser("13800000002", "abc12345", "Sunny");
        LiveState.Room room = LiveState.of(st).startLive(anchor, "Sunny show");
        gift("Ann", room, 3);
        State.GiftLog ben = gift("Ben", room, 9);
        // 10 * 24 * 3600 = 864000 seconds, ten days. Cid's gift still counts in the all-time rank
        // but not in the week.
        gift("Cid", room, 1).addtime -= 10 * 24 * 3600;
        gift("Dan", room, 5);
        gift("Eve", room, 7);
        gift("Cid2", room, 20).addtime -= 10 * 24 * 3600;
        saveSignIn(me);

        // The room, found with the search: its rank button opens the ranks.
        launch(SplashActivity.class);
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());
        click(fragment(main, HomeVideoListFragment.class).getView().findViewById(R.id.iv_search));
        Activity search = open(nextStarted());
        EditText key = search.findViewById(R.id.customSearchKey);
        key.setText("Sunny");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FragmentActivity result = (FragmentActivity) open(nextStarted());
        settle();
        click(titled(result.findViewById(R.id.tab_page_indicator), "直播"));
        settle();
        // The first live result is the room started above, the only room, whose anchor is named
        // Sunny.
        RecyclerView rooms = MyPageTest.visibleList(fragment(result, DiscoverLiveSearchFragment.class).getView());
        click(rooms.findViewHolderForAdapterPosition(0).itemView);
        Activity player = open(nextStarted());
        settle();
        click(player.findViewById(R.id.live_top_money_tv));
        FragmentActivity ranks = (FragmentActivity) open(nextStarted());
        settle();
        screenshot(ranks, "rank-1-all");

        // All time: Cid2's old gift counts. My own line shows that I gave nothing.
        assertEquals(Arrays.asList("1 Cid2 20票", "2 Ben 9票", "3 Eve 7票", "4 Dan 贡献5票", "5 Ann 贡献3票", "6 Cid 贡献1票"),
                order(rank(ranks, "all")));
        assertEquals("贡献0票", text(rank(ranks, "all").getView(), R.id.tv_user_ticket));

        // The notice explains the ranks; its button closes it.
        click(ranks.findViewById(R.id.iv_rank_notice));
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        click(notice.findViewById(R.id.btn_ok));
        assertFalse(notice.isShowing());

        // This week: the gifts of ten days ago are left out.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ranks.findViewById(R.id.tablayout)).getChildAt(0);
        click(tabs.getChildAt(1));
        settle();
        screenshot(ranks, "rank-2-week");
        TicketRankListFragment week = rank(ranks, "weeks");
        // Without the two backdated gifts, four givers remain, so Dan moves up to third and Ann
        // drops to fourth.
        assertEquals(Arrays.asList("1 Ben 9票", "2 Eve 7票", "3 Dan 5票", "4 Ann 贡献3票"), order(week));

        // Following the first from the podium changes the server.
        TextView follow = week.getView().findViewById(R.id.tv_first_follow);
        assertEquals("关注", follow.getText().toString());
        click(follow);
        idleUntil(() -> "取消关注".equals(follow.getText().toString()));
        // fromUid on Ben's gift log is Ben's uid.
        assertTrue(st.follows.has(me.uid, ben.fromUid));
    }

    @Test
    public void overallRanksFollowTheGiftsOfEveryRoom() throws Exception {
        st = server.state();
        State.User me = st.addUser("13800000001", "abc12345", "Alice");
        LiveState.Room sunny = LiveState.of(st).startLive(st.addUser("13800000002", "abc12345", "Sunny"), "Sunny show");
        LiveState.Room moon = LiveState.of(st).startLive(st.addUser("13800000003", "abc12345", "Moon"), "Moon show");
        State.User ann = giver("Ann");
        State.User ben = giver("Ben");
        State.User dan = giver("Dan");
        State.User eve = giver("Eve");
        // Ann leads only by her gifts in both rooms together.
        gift(ann, sunny, 3);
        gift(ben, moon, 8);
        gift(dan, sunny, 5);
        gift(ann, moon, 6);
        gift(eve, sunny, 1);
        gift(eve, moon, 1);
        saveSignIn(me);

        // The live page's entry opens the overall ranking: the first three on the podium, the rest below.
        launch(SplashActivity.class);
        Activity main = WatchLiveTest.liveHome(open(nextStarted()));
        screenshot(main, "rank-3-live-page");
        click(main.findViewById(R.id.tv_contribution_rank));
        Activity ranks = open(nextStarted());
        // Waits until the ranking data has reached the podium, then lets any pending work settle.
        idleUntil(() -> "Ann".equals(text(ranks.getWindow().getDecorView(), R.id.rank_first_nickname_tv)));
        settle();
        screenshot(ranks, "rank-4-overall");
        View v = ranks.getWindow().getDecorView();
        assertEquals(Arrays.asList("Ann 9票", "Ben 8票", "Dan 5票"), Arrays.asList(
                text(v, R.id.rank_first_nickname_tv) + " " + text(v, R.id.rank_first_coin_tv),
                text(v, R.id.rank_second_nickname_tv) + " " + text(v, R.id.rank_second_coin_tv),
                text(v, R.id.rank_third_nickname_tv) + " " + text(v, R.id.rank_third_coin_tv)));
        RecyclerView rest = ranks.findViewById(R.id.rank_list_rv);
        List<String> rows = new ArrayList<>();
        // Only the rows below the podium are read; rows without the number view are skipped.
        for (int i = 0; i < rest.getChildCount(); i++) {
            View row = rest.getChildAt(i);
            if (row.findViewById(R.id.item_rank_list_num_tv) != null) {
                rows.add(text(row, R.id.item_rank_list_num_tv) + " " + text(row, R.id.item_rank_list_nickname_tv)
                        + " " + text(row, R.id.item_rank_list_coin_tv));
            }
        }
        // Eve's gifts of 1 in each room sum to 2, which puts her at fourth.
        assertEquals(Arrays.asList("4 Eve 2票"), rows);

        // Following the first from the podium, on her page, changes the server.
        click(ranks.findViewById(R.id.rank_first_head_icon_civ));
        Activity page = open(nextStarted());
        idleUntil(() -> "Ann".equals(text(page.getWindow().getDecorView(), R.id.mine_user_nickname)));
        settle();
        TextView follow = page.findViewById(R.id.btn_follow);
        assertEquals("关注", follow.getText().toString());
        click(follow);
        idleUntil(() -> "取消关注".equals(follow.getText().toString()));
        assertTrue(st.follows.has(me.uid, ann.uid));
    }
}
