/*
 * Walks the whole short-video publish flow under native graphics at a fixed screen size, then
 * checks what the server stored and what the me tab shows. The before-hook seeds a signed-in user
 * who owns one goods item, grants location, phone and storage permissions and enables the GPS
 * provider. waitForFix then feeds that provider a fixed position until the app has a latitude.
 * openPublishScreen goes from the main screen's publish button through the recorder's album pick
 * to the publish screen. It first registers a frame for the clip so the media retriever can read
 * one. The second test covers the validation paths and a publish attempt after the server is
 * stopped.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.mine.view.MinePageFragment;
import com.torvavex.douyin.main.mine.view.MinePageVideoFragment;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.ui.PushShortVideoActivity;
import com.torvavex.douyin.ui.PushVideoLocationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.ShopState;
import stubserver.State;

/** Publishing a short video from the main screen's "+". */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishVideoTest extends AppTestSupport {

    /**
     * The bytes written as the picked clip; the first test compares the server's stored upload
     * with this array byte for byte.
     */
    private static final byte[] CLIP = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 1, 2, 3, 4};

    private State.User user;
    private ShopState.Goods good;
    /**
     * A single GPS reading reused by waitForFix, which reports copies of it rather than the object
     * itself.
     */
    private Location fix;

    @Before
    public void signedInShopOwnerWithGpsFix() {
        user = server.state().addUser("13800000001", "abc12345", "Pub");
        good = ShopState.of(server.state()).addGoods(user.uid, "T恤", 2500, 10);
        saveSignIn(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1291);
        fix.setLongitude(113.2644);
        fix.setAccuracy(5);
        gps().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static org.robolectric.shadows.ShadowLocationManager gps() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /** The device reports its GPS position until the app has taken a fix. */
    private void waitForFix() {
        idleUntil(() -> {
            // On each pass a copy is stamped with the current time and reported, repeating until
            // the application's latitude string is no longer empty.
            fix.setTime(System.currentTimeMillis());
            gps().simulateLocation(new Location(fix));
            return !CuckooApplication.getInstance().getLat().isEmpty();
        });
    }

    /** "+" on the main screen, "short video", then a video picked from the album: the publish screen. */
    private PushShortVideoActivity openPublishScreen() throws Exception {
        CuckooMainActivity main = launch(CuckooMainActivity.class);
        click(main.findViewById(R.id.tv_publish));
        // The choice dialog is found by its fragment tag; its short-video row starts the recorder
        // activity opened next.
        DialogFragment way = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CuckooSelectWayDialog");
        click(way.getDialog().findViewById(R.id.dialog_short_video_ll));
        Activity recorder = open(nextStarted());

        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(CLIP);
        }
        // Registers a 36x64 solid-colour frame at time 0 for the clip's path, so the shadow media
        // retriever returns an image when the app reads a frame of that file.
        Bitmap frame = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(0x26, 0xA6, 0x9A));
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getAbsolutePath()), 0, frame);
        // The recorder's album button is found by its view tag. The app must fire ACTION_PICK, and
        // the clip's file URI goes back as that request's result.
        click(recorder.getWindow().getDecorView().findViewWithTag("album"));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(recorder).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));

        PushShortVideoActivity push = (PushShortVideoActivity) open(nextStarted());
        RecyclerView types = push.findViewById(R.id.rv_video_type);
        // Waits until the video-type list has loaded its six entries, which chooseType then
        // searches.
        idleUntil(() -> types.getAdapter().getItemCount() == 6);
        return push;
    }

    private static void chooseType(Activity push, String name) {
        RecyclerView types = push.findViewById(R.id.rv_video_type);
        // Measures and lays out the list at 720 pixels wide (360dp at xhdpi) and at most 800 high.
        // RecyclerView creates no view holders before a layout, and each position read below needs
        // its holder, so every type must fit in that space.
        types.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 720, types.getMeasuredHeight());
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            View cell = types.findViewHolderForAdapterPosition(i).itemView;
            // contentEquals compares the label's CharSequence directly, so no toString is needed
            // on the TextView's text.
            if (name.contentEquals(((TextView) cell.findViewById(R.id.tv_name)).getText())) {
                click(cell);
                return;
            }
        }
        // Reached only when no cell's label equals the requested name.
        throw new AssertionError("no type " + name);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void publishedVideoIsOnTheServerAndInTheUsersWorks() throws Exception {
        PushShortVideoActivity push = openPublishScreen();
        waitForFix();
        type(push, R.id.et_title, "周末的集市");
        chooseType(push, "好物");

        click(push.findViewById(R.id.ll_btn_select_location));
        PushVideoLocationActivity location = (PushVideoLocationActivity) open(nextStarted());
        // The location screen fills its address from the fix. The test waits for non-empty text
        // and expects that exact address, and the OK button copies it back onto the publish
        // screen.
        idleUntil(() -> !text(location, R.id.tv_address).isEmpty());
        assertEquals("广东省广州市越秀区", text(location, R.id.tv_address));
        click(location.findViewById(R.id.tv_ok));
        assertEquals("广东省广州市越秀区", text(push, R.id.tv_select_location));

        click(push.findViewById(R.id.ll_btn_select_god));
        Activity goods = open(nextStarted());
        RecyclerView list = goods.findViewById(R.id.data_list_recyclerview);
        // The goods list loads from the server. The test waits until the first row's status view
        // exists; tapping it picks the seeded goods item, closes the list and shows the item's
        // title on the publish form.
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status) != null);
        screenshot(goods, "publish-goods");
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status));
        assertTrue(goods.isFinishing());
        assertEquals("T恤", text(push, R.id.tv_select_god));
        screenshot(push, "publish-1-form");

        click(push.findViewById(R.id.ll_btn_push));
        idleUntil(push::isFinishing);
        assertTrue("a published video returns to the main screen", push.isFinishing());

        // Server-side checks: exactly one video for the user, with the typed title and type id 4
        // for the chosen type. It must also carry the goods id as text, the picked address and a
        // latitude.
        List<State.Video> mine = server.state().videosOf(user.uid);
        assertEquals(1, mine.size());
        State.Video v = mine.get(0);
        assertEquals("周末的集市", v.title);
        assertEquals(4, v.typeId);
        assertEquals(String.valueOf(good.gid), v.gid);
        assertEquals("广东省广州市越秀区", v.address);
        assertFalse(v.lat.isEmpty());
        // The stored upload is looked up by the part after "/uploads/", which is 9 characters; for
        // example ".../uploads/video/a.mp4" gives "video/a.mp4". Its data must equal CLIP.
        assertArrayEquals(CLIP, server.state().upload(v.videoUrl.substring(v.videoUrl.indexOf("/uploads/") + 9)).data);
        assertTrue("the cover was uploaded", v.img.contains("/uploads/"));

        // The finished publish screen started the main screen. The test opens it and switches to
        // the me tab to find the works list inside the tab's child fragments.
        CuckooMainActivity main = (CuckooMainActivity) open(nextStarted());
        click(main.findViewById(R.id.tv_tab_me));
        // If several MinePageFragments were present, the last one would be kept; in the child
        // manager below, the first MinePageVideoFragment is kept.
        MinePageFragment mineTab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MinePageFragment) {
                mineTab = (MinePageFragment) f;
            }
        }
        assertNotNull(mineTab);
        MinePageVideoFragment works = null;
        for (Fragment f : mineTab.getChildFragmentManager().getFragments()) {
            if (f instanceof MinePageVideoFragment && works == null) {
                works = (MinePageVideoFragment) f;
            }
        }
        assertNotNull(works);
        RecyclerView grid = findRecycler(works.getView());
        // Waits for the first work cell with its image view. Tapping it must start
        // VideoListActivity, and the application's getLikevideo list then holds the one published
        // video with its goods title.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null
                && grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_img) != null);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("tapping the work opens the player", VideoListActivity.class.getName(), nextStarted().getComponent().getClassName());
        List<Video> played = CuckooApplication.getLikevideo();
        assertEquals(1, played.size());
        assertEquals("周末的集市", played.get(0).getTitle());
        assertEquals("T恤", played.get(0).getGoods_title());
        screenshot(main, "publish-2-works");
    }

    /**
     * Depth-first search that checks the view itself, then its children in order. It returns the
     * first RecyclerView it meets, or null when there is none.
     */
    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findRecycler(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void emptyTitleBadLinkAndFailedUploadKeepTheScreen() throws Exception {
        PushShortVideoActivity push = openPublishScreen();
        int before;
        // The log's current size, read under the state's lock, marks where this test's own
        // requests begin, so the later check only looks at entries added by the taps below.
        synchronized (server.state()) {
            before = server.state().requestLog.size();
        }

        // With an empty title, the tap only shows the missing-title toast.
        click(push.findViewById(R.id.ll_btn_push));
        assertEquals(push.getString(R.string.please_input_video_title), lastToast());

        type(push, R.id.et_title, "旅行日记");
        chooseType(push, "旅行");
        // A home address that is not a link is rejected with a toast before anything is sent.
        type(push, R.id.et_home_address, "not a link");
        click(push.findViewById(R.id.ll_btn_push));
        assertEquals("网络地址输入有误!", lastToast());
        settle();
        List<String> calls;
        synchronized (server.state()) {
            // Copies the new entries under the lock; none of them may be an upload or the
            // add-video call.
            calls = new java.util.ArrayList<>(server.state().requestLog.subList(before, server.state().requestLog.size()));
        }
        for (String call : calls) {
            assertFalse("nothing is sent: " + call, call.contains("/upload") || call.contains("/video/add"));
        }

        type(push, R.id.et_home_address, "http://");
        server.stop();
        click(push.findViewById(R.id.ll_btn_push));
        idleUntil(() -> push.getString(R.string.upload_failed).equals(lastToast()));
        assertEquals(push.getString(R.string.upload_failed), lastToast());
        settle();
        assertFalse("a failed upload keeps the screen", push.isFinishing());
        assertEquals("旅行日记", text(push, R.id.et_title));
    }
}
