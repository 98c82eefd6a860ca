/*
 * Robolectric test of the signed-in user's own page and the screens reached from it, run against
 * stub server state set up in advance. Bob follows the user, and the user likes Bob's one video.
 * The test checks the counters, edits the nickname and opens Bob's page from the fans list. It
 * follows Bob and walks from Bob's fans back to the user's own page. Bob's page is built with its
 * own `ActivityController`, so it can be sent to the background and brought back, and the test can
 * check it still shows Bob afterwards.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.splash.SplashActivity;
import com.torvavex.douyin.ui.CuckooHomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;

/** The user's own page, the profile editor, the fans list and another user's page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyPageTest extends AppTestSupport {

    private State.User signIn(String tel, String name) {
        State.User user = server.state().addUser(tel, "abc12345", name);
        // Stores the sign-in locally so the splash opens the main screen directly.
        saveSignIn(user);
        return user;
    }

    /** The first laid-out list under v (the page showing in a pager). */
    static RecyclerView visibleList(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof RecyclerView && v.getWidth() > 0) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = visibleList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Tab titles live in each tab's custom view under `R.id.title`, not in the tab's own text.
     */
    private static String tabTitle(View root, int index) {
        TabLayout tabs = root.findViewById(R.id.tab);
        return text(tabs.getTabAt(index).getCustomView(), R.id.title);
    }

    @Test
    public void editNicknameAndFollowUser() throws Exception {
        State st = server.state();
        State.User me = signIn("13800000001", "Alice");
        State.User bob = st.addUser("13800000002", "abc12345", "Bob");
        State.Video sea = st.addVideo(bob.uid, "Bob at the sea", "/uploads/v.mp4", "/uploads/cover.png");
        // `follows.add(a, b)` means a follows b (the later `has(me, bob)` check after following
        // confirms the order). So Bob is my one fan here.
        st.follows.add(bob.uid, me.uid);
        // My like of Bob's video makes my likes tab read 1 and Bob's like count read 1.
        st.likes.add(me.uid, sea.vid);

        launch(SplashActivity.class);
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());
        click(main.findViewById(R.id.tv_tab_me));
        View mine = main.findViewById(R.id.mine_user_nickname).getRootView();
        idleUntil(() -> "Alice".equals(text(mine, R.id.mine_user_nickname)));
        assertEquals("Alice", text(mine, R.id.mine_user_nickname));
        assertEquals("1", text(mine, R.id.fns_num));
        assertEquals("我的喜欢 1", tabTitle(mine, 1));
        settle();
        screenshot(main, "my-1-page");

        // Edit the nickname: the server keeps it and the page shows it.
        click(main.findViewById(R.id.ll_edit));
        Activity profile = open(nextStarted());
        screenshot(profile, "my-2-profile");
        type(profile, R.id.edit_profile_nickname, "Alicia");
        // Saving finishes the profile screen once the server has the new nickname. The page then
        // refreshes to show it.
        click(profile.findViewById(R.id.save_profile));
        idleUntil(profile::isFinishing);
        assertEquals("Alicia", me.nickname);
        idleUntil(() -> "Alicia".equals(text(mine, R.id.mine_user_nickname)));
        assertEquals("Alicia", text(mine, R.id.mine_user_nickname));

        // The fans list shows Bob; his page shows his work and the like it got, and a follow button.
        click(main.findViewById(R.id.ll_fans));
        Activity fans = open(nextStarted());
        settle();
        screenshot(fans, "my-3-fans");
        // `visibleList` picks the fans list from the whole window, and its first row is Bob.
        View row = visibleList(fans.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bob", text(row, R.id.user_name));
        click(row);
        Intent toBob = nextStarted();
        assertEquals(CuckooHomePageActivity.class.getName(), toBob.getComponent().getClassName());
        // Built through a controller rather than `open`, so the test can later pause, stop and
        // restart this exact instance.
        ActivityController<CuckooHomePageActivity> bobScreen = Robolectric.buildActivity(CuckooHomePageActivity.class, toBob).setup();
        Activity page = bobScreen.get();
        View bobPage = page.getWindow().getDecorView();
        idleUntil(() -> "Bob".equals(text(bobPage, R.id.mine_user_nickname)));
        settle();
        screenshot(page, "my-4-bob");
        assertEquals("1", text(bobPage, R.id.like_num));
        assertEquals("我的作品  1", tabTitle(bobPage, 0));
        TextView follow = page.findViewById(R.id.btn_follow);
        assertEquals("关注", follow.getText().toString());
        click(follow);
        idleUntil(() -> "取消关注".equals(follow.getText().toString()));
        assertTrue(st.follows.has(me.uid, bob.uid));
        assertEquals(2, st.relation(me.uid, bob.uid));

        // From Bob's fans to my own page and back: Bob's page still shows Bob.
        click(page.findViewById(R.id.ll_fans));
        // Stops Bob's page as the fans screen opens on top, as a real back stack would.
        bobScreen.pause().stop();
        Activity bobFans = open(nextStarted());
        settle();
        // Bob's only fan is now me, so the first row opens my own page, which shows the edited
        // nickname.
        click(visibleList(bobFans.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView);
        Activity minePage = open(nextStarted());
        idleUntil(() -> "Alicia".equals(text(minePage.getWindow().getDecorView(), R.id.mine_user_nickname)));
        minePage.finish();
        bobFans.finish();
        // Brings Bob's page back through restart, start and resume. Opening my page in between
        // must not have replaced the user it shows.
        bobScreen.restart().start().resume();
        settle();
        assertEquals("Bob", text(bobPage, R.id.mine_user_nickname));
    }
}
