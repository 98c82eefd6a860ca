/*
 * Robolectric tests that drive the main screen's video feed against the server state. Each test
 * seeds users and videos through State and MediaState, then acts through clicks on the real views.
 * It then checks what the views show and also what the server recorded: likes, follows, comments,
 * favourites and the request log. The @Before method creates the viewer and an author and saves
 * the viewer's sign-in before any screen starts. The helpers find fragments and the visible pager
 * page and read row texts from lists. openFirstType is the shared route from launch to the first
 * type's first video page.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.ui.CuckooMessageActivity;
import com.torvavex.douyin.main.homePage.view.DynamicVideoListFragment;
import com.torvavex.douyin.main.homePage.view.HomeVideoFragment;
import com.torvavex.douyin.main.homePage.view.ItemListDialogFragment;
import com.torvavex.douyin.main.homePage.view.NearbyVideoFragment;
import com.torvavex.douyin.main.homePage.view.VideoFragment;
import com.torvavex.douyin.main.mine.view.MinePageFragment;
import com.torvavex.douyin.main.video.HomeVideoListFragment;
import com.torvavex.douyin.main.video.SameMusicVideoListActivity;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import stubserver.MediaState;
import stubserver.State;

/**
 * The main screen's video feed against the backend stand-in: the type grid and its video pages
 * (like, follow, comment, share), the follow feed, nearby, the same-music list, the tabs and the
 * unread badge.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoFeedTest extends AppTestSupport {

    /**
     * Server state that the app's requests act on; tests seed it before launch and read it after
     * each action.
     */
    private State st;
    private State.User me;
    /**
     * A user other than the viewer, so the viewer can follow them and the share sheet treats their
     * videos as someone else's.
     */
    private State.User author;

    /**
     * Creates both users and saves the viewer's uid, token, sig and nickname through SaveData. The
     * likes, follows and comments later show up on the server under me.uid.
     */
    @Before
    public void signedInWithAnAuthor() {
        st = server.state();
        me = st.addUser("13800000010", "abc12345", "Viewer");
        author = st.addUser("13800000011", "abc12345", "Author");
        UserInfoBean saved = new UserInfoBean();
        saved.setUid(String.valueOf(me.uid));
        saved.setToken(me.token);
        saved.setSig(me.sig);
        saved.setNickname(me.nickname);
        SaveData.getInstance().saveData(saved);
    }

    /**
     * Adds a video owned by the given user. typeId is the grid type it is listed under (type 1
     * opens from rl_type_1, type 2 from rl_type_2). musicId groups videos on one track for the
     * same-music list.
     */
    private State.Video video(State.User by, String title, int typeId, int musicId) {
        return MediaState.of(st).addVideo(by.uid, title, typeId, musicId);
    }

    /**
     * Returns the first fragment of class c in fm's list order, or null. It does not descend into
     * child managers, so pages inside a fragment's pager must be searched through that fragment's
     * getChildFragmentManager.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        return null;
    }

    /** The video page its pager shows (the one marked visible to the user). */
    private static Fragment page(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // The pager keeps neighbouring pages alive with views as well, so only the
            // user-visible hint picks out the current one. The view check skips pages that have no
            // view.
            if ((f instanceof HomeVideoFragment || f instanceof VideoFragment) && f.getUserVisibleHint() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static HomeVideoListFragment typeFeed(CuckooMainActivity main) {
        return find(main.getSupportFragmentManager(), HomeVideoListFragment.class);
    }

    /**
     * Stays null until the type feed's pager has a visible page with a view; the tests poll on
     * this. If the main screen holds no HomeVideoListFragment, typeFeed returns null and this
     * throws NullPointerException.
     */
    private static View page(CuckooMainActivity main) {
        Fragment f = page(typeFeed(main).getChildFragmentManager());
        return f == null ? null : f.getView();
    }

    /** Opens the main screen and picks the first video type in the grid. */
    private static CuckooMainActivity openFirstType() {
        CuckooMainActivity main = launch(CuckooMainActivity.class);
        View grid = typeFeed(main).getView();
        // The first tile gets its label only once the grid has its video types, so the click waits
        // for that text.
        idleUntil(() -> text(grid, R.id.tv_type_1).length() > 0);
        click(grid.findViewById(R.id.rl_type_1));
        // Opening a type is asynchronous: a page appears only after the type's videos arrive and
        // the pager lays out its current item.
        idleUntil(() -> page(main) != null);
        return main;
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if root
     * holds no view with that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view with this id that is on screen (the pages of a pager hold hidden ones too). */
    private static View shown(View v, int id) {
        // Searches depth-first in child order, and the first match that is shown (itself and every
        // ancestor visible and attached) wins. Hidden copies on off-screen pager pages are skipped
        // even when they come first.
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        // The loop condition guards both the cast and the bound, so a view that is not a ViewGroup
        // returns null at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of a list's rows (a view id inside each row), as laid out on screen. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Only rows currently attached as children are read, top to bottom. Rows not laid out are
        // absent, and a row without the id is skipped. The size checks in the tests therefore
        // count laid-out rows only.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /**
     * A pull on the list. The widget tells its listener when its return animation ends, which
     * Robolectric's stand-in animations never report to the view, so the listener is told here.
     */
    private static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        // The listener is read from a private field by reflection; if the field is renamed in the
        // support library, this throws NoSuchFieldException.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // The spinner is set first, as a real pull would leave it, and only then is the listener
        // called. If no listener was ever set, f.get returns null and the call throws.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    @Test
    public void likeFollowAndCommentFromAVideoPageReachTheServer() throws Exception {
        // Both videos are type 1 on track 1. The second one added is shown first, so the feed
        // opens on the newest video.
        video(author, "First clip", 1, 1);
        State.Video shown = video(author, "Second clip", 1, 1);
        CuckooMainActivity main = openFirstType();
        View page = page(main);
        assertEquals("Second clip", text(page, R.id.video_title));
        assertEquals("Author", text(page, R.id.video_owner_nick_name));
        screenshot(main, "feed-video-page");

        // Liking toggles. The first click sets the count to 1 and adds the server's like. The
        // second click brings the count back to 0 and removes it.
        click(page.findViewById(R.id.ll_like));
        idleUntil(() -> text(page, R.id.reco_like_num).equals("1"));
        assertTrue(st.likes.has(me.uid, shown.vid));
        click(page.findViewById(R.id.ll_like));
        idleUntil(() -> text(page, R.id.reco_like_num).equals("0"));
        assertFalse(st.likes.has(me.uid, shown.vid));

        click(page.findViewById(R.id.ll_follow_author));
        // After a successful follow the page hides the follow button; the test waits on that
        // before checking the server's follow set.
        idleUntil(() -> page.findViewById(R.id.ll_follow_author).getVisibility() == View.GONE);
        assertTrue(st.follows.has(me.uid, author.uid));

        click(page.findViewById(R.id.reco_talks));
        // The comment sheet lives in the current video page's own child manager, not the
        // activity's, so the test reaches it through the page fragment.
        Fragment videoPage = page(typeFeed(main).getChildFragmentManager());
        ItemListDialogFragment sheet = find(videoPage.getChildFragmentManager(), ItemListDialogFragment.class);
        assertNotNull("the comment sheet opens", sheet);
        Dialog d = sheet.getDialog();
        ((TextView) d.findViewById(R.id.et_comment)).setText("Nice one");
        click(d.findViewById(R.id.tv_send));
        RecyclerView comments = d.findViewById(R.id.list);
        // The new comment appears in the sheet's list after the send succeeds. After that, the
        // server count, the sheet's header count and the page's comment count must all show one.
        idleUntil(() -> rows(comments, R.id.item_common_body).contains("Nice one"));
        assertEquals(1, st.commentCount(shown.vid));
        assertEquals("1条评论", text(d.getWindow().getDecorView(), R.id.tv_comment_count));
        assertEquals("1", text(page, R.id.reco_talks_num));
        sheet.dismiss();

        // The follow feed, pulled down, now holds the author's videos, newest first.
        ((TabLayout) main.findViewById(R.id.tab_home)).getTabAt(0).select();
        View follow = find(main.getSupportFragmentManager(), DynamicVideoListFragment.class).getView();
        pullToRefresh(follow.findViewById(R.id.swip));
        RecyclerView cards = follow.findViewById(R.id.recy);
        // Waiting for two laid-out cards means both of the followed author's videos are on screen
        // before their order is compared.
        idleUntil(() -> rows(cards, R.id.dt_title).size() == 2);
        assertEquals(Arrays.asList("Second clip", "First clip"), rows(cards, R.id.dt_title));
        screenshot(main, "feed-follow");
    }

    @Test
    public void swipingMovesThroughTheTypeAndTheLastPageLoadsTheNext() {
        // Eleven type-1 videos, one more than the first load shows, plus one type-2 video to check
        // that the two types stay apart.
        for (int i = 1; i <= 11; i++) {
            video(author, "Funny " + i, 1, 0);
        }
        video(author, "Food", 2, 0);
        CuckooMainActivity main = openFirstType();
        // Newest first: Funny 11, the last one added, is page 0.
        assertEquals("Funny 11", text(page(main), R.id.video_title));

        VerticalViewPager pager = typeFeed(main).getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        idleUntil(() -> text(page(main), R.id.video_title).equals("Funny 10"));
        // The first load holds 10 videos, so Funny 1 is not yet in the adapter.
        assertEquals(10, pager.getAdapter().getCount());
        // Reaching position 9, the last loaded page, makes the feed fetch more. Only one video
        // remains, so the count rises to 11.
        pager.setCurrentItem(9);
        idleUntil(() -> pager.getAdapter().getCount() == 11);
        pager.setCurrentItem(10);
        // Position 10 is the newly loaded Funny 1, the oldest of the type.
        idleUntil(() -> text(page(main), R.id.video_title).equals("Funny 1"));
        settle();

        // Back to the grid, then the other type holds only its own video.
        click(shown(typeFeed(main).getView(), R.id.iv_back));
        // The back button is found with shown because pager pages hold hidden copies of the id.
        // Clicking it brings the grid container back into view.
        assertEquals(View.VISIBLE, typeFeed(main).getView().findViewById(R.id.rl_home).getVisibility());
        click(typeFeed(main).getView().findViewById(R.id.rl_type_2));
        // The same pager object serves the second type. Its adapter must drop the type-1 videos
        // and hold only Food.
        idleUntil(() -> pager.getAdapter().getCount() == 1 && page(main) != null
                && text(page(main), R.id.video_title).equals("Food"));
    }

    @Test
    public void refusalsAndAnEmptyCommentLeaveThePageAsItWas() {
        State.Video shown = video(author, "Soon gone", 1, 0);
        CuckooMainActivity main = openFirstType();
        View page = page(main);

        click(page.findViewById(R.id.reco_talks));
        Fragment videoPage = page(typeFeed(main).getChildFragmentManager());
        Dialog d = find(videoPage.getChildFragmentManager(), ItemListDialogFragment.class).getDialog();
        // The request log size before sending an empty comment. The app must refuse with a toast
        // and send nothing, so the size stays the same.
        int before = st.requestLog.size();
        click(d.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", lastToast());
        assertEquals(before, st.requestLog.size());

        // The author deletes the video meanwhile: the server refuses the like and the comment.
        MediaState.act(server, author, "/api/video/del", "vid", String.valueOf(shown.vid));
        ((TextView) d.findViewById(R.id.et_comment)).setText("Too late");
        click(d.findViewById(R.id.tv_send));
        // The test waits until the comment request reaches the server, then settles so the app has
        // handled the refusal before the toast and views are read.
        idleUntil(() -> st.requestLog.contains("GET /api/comment/add"));
        settle();
        assertEquals("视频不存在或已删除", lastToast());
        // After the refusal, the typed text stays in the input and the page's comment count stays
        // at 0.
        assertEquals("Too late", text(d.getWindow().getDecorView(), R.id.et_comment));
        assertEquals("0", text(page, R.id.reco_talks_num));
        find(videoPage.getChildFragmentManager(), ItemListDialogFragment.class).dismiss();
        // The like is refused the same way: the request goes out, but the count stays at 0.
        click(page.findViewById(R.id.ll_like));
        idleUntil(() -> st.requestLog.contains("GET /api/like/add"));
        settle();
        assertEquals("0", text(page, R.id.reco_like_num));
    }

    @Test
    public void shareSheetOpensAndCollectsTheVideo() {
        State.Video shown = video(author, "Keep this", 1, 0);
        CuckooMainActivity main = openFirstType();
        click(page(main).findViewById(R.id.ll_share));
        Fragment videoPage = page(typeFeed(main).getChildFragmentManager());
        // The share sheet is a dialog fragment tagged ShareDialogBaseFragment in the video page's
        // child manager.
        DialogFragment sheet = (DialogFragment) videoPage.getChildFragmentManager().findFragmentByTag("ShareDialogBaseFragment");
        assertNotNull(sheet);
        View v = sheet.getDialog().getWindow().getDecorView();
        // The delete row is hidden because the author owns this video, not the viewer. For the
        // viewer's own video, the nearby test sees it shown.
        assertEquals(View.GONE, v.findViewById(R.id.ll_delete).getVisibility());
        // The collect click waits until the sheet has asked the server whether the video is
        // already a favourite.
        idleUntil(() -> st.requestLog.contains("GET /api/video/is_video_favorite"));
        click(v.findViewById(R.id.rl_collect));
        // Once the collect label changes, the server's favourites must hold the viewer and this
        // video.
        idleUntil(() -> text(v, R.id.tv_share_video_collect).equals("取消收藏"));
        assertTrue(MediaState.of(st).favourites.has(me.uid, shown.vid));
        click(v.findViewById(R.id.ll_share_wechat));
        // The WeChat share row ends in a toast on the test device instead of opening another app.
        assertEquals("未安装微信", lastToast());
    }

    @Test
    public void nearbyShowsVideosAroundTheLastFixAndOpensThemInThePlayer() throws Exception {
        State.Video far = video(author, "Far away", 1, 0);
        far.lat = "31.23";
        far.lng = "121.47";
        // This video has no coordinates and must not appear in the nearby list.
        video(author, "Nowhere", 1, 0);
        State.Video near = video(me, "Round the corner", 1, 0);
        // This video is about 1.4 km from the stored position (0.01 degrees each way at about 40
        // degrees north). Far away is over 900 km off, so this one sorts first.
        near.lat = "39.91";
        near.lng = "116.40";
        // What a location fix leaves behind.
        CuckooApplication.getInstance().lat = "39.90";
        CuckooApplication.getInstance().lng = "116.41";

        // Started from the splash screen, which starts the main screen as the next activity.
        launch(SplashActivity.class);
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());
        ((TabLayout) main.findViewById(R.id.tab_home)).getTabAt(2).select();
        // Tab 2 holds the nearby fragment.
        RecyclerView grid = find(main.getSupportFragmentManager(), NearbyVideoFragment.class).getView().findViewById(R.id.recyclerview);
        idleUntil(() -> rows(grid, R.id.video_title).size() == 2);
        // Nearest first, measured from the position stored on the application object.
        assertEquals(Arrays.asList("Round the corner", "Far away"), rows(grid, R.id.video_title));
        screenshot(main, "feed-nearby");

        // My own video opens in the player; deleting it there from the share sheet closes the player.
        click(grid.getChildAt(0));
        Activity player = open(nextStarted());
        assertTrue(player instanceof VideoListActivity);
        settle();
        // The player keeps its video pages in its own fragment manager, so page(fm) searches that
        // manager directly.
        View page = page(((VideoListActivity) player).getSupportFragmentManager()).getView();
        assertEquals("Round the corner", text(page, R.id.video_title));
        screenshot(player, "feed-player");
        click(page.findViewById(R.id.ll_share));
        Fragment videoPage = page(((VideoListActivity) player).getSupportFragmentManager());
        DialogFragment sheet = (DialogFragment) videoPage.getChildFragmentManager().findFragmentByTag("ShareDialogBaseFragment");
        View delete = sheet.getDialog().findViewById(R.id.ll_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        // Deleting asks for confirmation; btn_right in the newest dialog confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        idleUntil(player::isFinishing);
        // After the player finishes, the server no longer holds a video under that id.
        assertNull(st.videos.get(near.vid));
    }

    @Test
    public void nearbyListsTheVideosAroundTheDevicesFixFromTheStart() {
        State.Video across = video(author, "Across the river", 1, 0);
        across.lat = "39.95";
        across.lng = "116.45";
        video(author, "Nowhere", 1, 0);
        State.Video nextDoor = video(author, "Next door", 1, 0);
        // Next door is about 0.7 km from the test location and Across the river about 7 km, so
        // Next door sorts first. Nowhere again has no coordinates.
        nextDoor.lat = "39.905";
        nextDoor.lng = "116.405";
        // The device has a GPS fix; the app has not yet taken one, nor been granted the location permission.
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled on the shadow LocationManager. The location built below is
        // only sent later, inside the wait.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.90);
        fix.setLongitude(116.40);
        fix.setAccuracy(5);
        // The app starts with an empty latitude, so any nearby result must come from the location
        // sent during this test.
        assertEquals("", CuckooApplication.getInstance().getLat());

        launch(SplashActivity.class);
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());
        // The main screen asks for the location permission; the user grants it.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Only coarse location is requested.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION), Arrays.asList(asked.requestedPermissions));
        // Robolectric does not answer permission requests. The test grants the permissions on the
        // application shadow and passes the request's own code to onRequestPermissionsResult
        // itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ((TabLayout) main.findViewById(R.id.tab_home)).getTabAt(2).select();
        RecyclerView grid = find(main.getSupportFragmentManager(), NearbyVideoFragment.class).getView().findViewById(R.id.recyclerview);
        idleUntil(() -> {
            // The location is re-sent on every poll with the current time. A location listener
            // registered at any point during the wait still receives one.
            fix.setTime(System.currentTimeMillis());
            // Each send is a copy, so the app never holds the Location object that the test keeps
            // changing.
            shadowOf(gps).simulateLocation(new Location(fix));
            return rows(grid, R.id.video_title).size() == 2;
        });
        assertEquals(Arrays.asList("Next door", "Across the river"), rows(grid, R.id.video_title));
    }

    @Test
    public void musicNameOpensTheVideosSharingTheTrack() throws Exception {
        // This video is on track 2 and must stay out of the same-music list; the other two share
        // track 1.
        video(author, "Other tune", 1, 2);
        video(me, "Mine on the tune", 1, 1);
        video(author, "On the tune", 1, 1);
        CuckooMainActivity main = openFirstType();
        assertEquals("On the tune", text(page(main), R.id.video_title));
        // The music name on the page opens the list of videos on that track.
        click(page(main).findViewById(R.id.music_name));
        Activity list = open(nextStarted());
        assertTrue(list instanceof SameMusicVideoListActivity);
        RecyclerView grid = list.findViewById(R.id.recy);
        idleUntil(() -> rows(grid, R.id.item_video_title).size() == 2);
        // Both track-1 videos appear newest first, the viewer's own included.
        assertEquals(Arrays.asList("On the tune", "Mine on the tune"), rows(grid, R.id.item_video_title));
        assertEquals("晴天小调", text(list.getWindow().getDecorView(), R.id.same_music_name_tv));
        // The header count of 2 matches the two videos on the track, each by a different user.
        assertEquals("2人参与", text(list.getWindow().getDecorView(), R.id.same_music_fans_tv));
        screenshot(list, "feed-same-music");
        click(list.findViewById(R.id.share));
        // The music share sheet goes into the activity's own fragment manager, under the same tag
        // the video pages use.
        DialogFragment sheet = (DialogFragment) ((SameMusicVideoListActivity) list).getSupportFragmentManager()
                .findFragmentByTag("ShareDialogBaseFragment");
        assertTrue("the music share sheet opens", sheet.getDialog().isShowing());
    }

    @Test
    public void tabsSwitchAndTheUnreadBadgeFollowsTheEvent() {
        // Launched directly, without the splash screen; only the tabs are exercised here.
        CuckooMainActivity main = launch(CuckooMainActivity.class);
        settle();
        TextView badge = main.findViewById(R.id.tv_msg_num);
        // With no unread events yet, the badge starts hidden.
        assertEquals(View.GONE, badge.getVisibility());

        click(main.findViewById(R.id.tv_tab_msg));
        // The message tab only starts another activity. The test checks the started intent's class
        // without opening that activity.
        assertEquals(CuckooMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main.findViewById(R.id.tv_tab_me));
        // The me tab hides the home content and makes the mine fragment visible.
        assertEquals(View.GONE, main.findViewById(R.id.ll_home).getVisibility());
        Fragment mine = find(main.getSupportFragmentManager(), MinePageFragment.class);
        assertTrue(mine.isVisible());

        // A new fan arrives; coming back from the likes notices asks for the count again.
        MediaState.act(server, author, "/api/follow/add", "touid", String.valueOf(me.uid));
        // The likes row starts another activity. onBackPressed on it returns to the main screen,
        // where the badge is then polled.
        click(mine.getView().findViewById(R.id.ll_like));
        Activity praise = open(nextStarted());
        praise.onBackPressed();
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        click(main.findViewById(R.id.tv_tab_home));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home).getVisibility());
        assertFalse(mine.isVisible());
    }
}
