/*
 * Reports a video, its author and a live room through the app's screens, then checks the report
 * records kept in MediaState. The before-hook seeds the signed-in reporter and an author. openFeed
 * opens the main screen, taps the first type in the home grid and waits until page finds a visible
 * video page among the grid fragment's children. Activity results between screens are passed by
 * hand with receiveResult, using the codes the app sets, in the order the screens close.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.dialog.UserShareDialogFragment;
import com.torvavex.douyin.dialog.VideoShareDialogFragment;
import com.torvavex.douyin.fragment.CuckooHomePageFragment;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.main.homePage.view.HomeVideoFragment;
import com.torvavex.douyin.main.homePage.view.VideoFragment;
import com.torvavex.douyin.main.video.HomeVideoListFragment;
import com.torvavex.douyin.ui.LiveReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.MediaState;
import stubserver.State;

/** Reporting a video, a user or a live room. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportTest extends AppTestSupport {

    private State st;
    private State.User me;
    private State.User author;

    @Before
    public void signedIn() {
        st = server.state();
        me = st.addUser("13800000030", "abc12345", "Reporter");
        author = st.addUser("13800000031", "abc12345", "Author");
        saveSignIn(me);
    }

    /**
     * Returns the first fragment in the manager that is an instance of the class, cast to it, or
     * null when none matches.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        return null;
    }

    /** The main screen's feed, on the first video of the first type. */
    private static CuckooMainActivity openFeed() {
        CuckooMainActivity main = launch(CuckooMainActivity.class);
        View grid = find(main.getSupportFragmentManager(), HomeVideoListFragment.class).getView();
        // Waits until the first type's label has text, meaning the types have loaded, before
        // tapping that type.
        idleUntil(() -> text(grid, R.id.tv_type_1).length() > 0);
        click(grid.findViewById(R.id.rl_type_1));
        idleUntil(() -> page(main) != null);
        return main;
    }

    /**
     * Like find, but fails the test when the dialog fragment is absent.
     */
    private static <T extends DialogFragment> T dialog(FragmentManager fm, Class<T> c) {
        T d = find(fm, c);
        assertNotNull(d);
        return d;
    }

    private static Fragment page(CuckooMainActivity main) {
        for (Fragment f : find(main.getSupportFragmentManager(), HomeVideoListFragment.class).getChildFragmentManager().getFragments()) {
            // A child counts as the current page only if it is one of the two video fragment
            // classes, has its user-visible hint set and has a created view.
            if ((f instanceof HomeVideoFragment || f instanceof VideoFragment) && f.getUserVisibleHint() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Writes a 30x30 magenta PNG to the files directory as the evidence photo.
     */
    private static File photo() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "proof.png");
        Bitmap b = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void reportAVideoWithAPhoto() throws Exception {
        State.Video video = MediaState.of(st).addVideo(author.uid, "Bad video", 1, 0);
        Fragment page = page(openFeed());
        click(page.getView().findViewById(R.id.ll_share));
        click(dialog(page.getChildFragmentManager(), VideoShareDialogFragment.class).getDialog().findViewById(R.id.ll_report));

        // The reasons come from the server.
        Activity reasons = open(nextStarted());
        RecyclerView list = reasons.findViewById(R.id.data_list_recyclerview);
        // The reasons come back as three rows. The row at index 1 is the one tapped, and its label
        // must reappear on the form.
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals("违法违规", text(list.getChildAt(1), R.id.type_name));
        screenshot(reasons, "report-1-reasons");
        click(list.getChildAt(1));
        Intent toForm = nextStarted();
        Activity form = open(toForm);
        assertEquals("违法违规", text(form.getWindow().getDecorView(), R.id.tv_report_type));
        type(form, R.id.edit_spot_detail, "offensive");

        // A photo from the album goes through the upload screen, which returns its URL.
        RecyclerView photos = form.findViewById(R.id.report_img_rv);
        // The first cell's add-photo button starts the album picker; the PNG is returned as the
        // picker's result.
        click(photos.getChildAt(0).findViewById(R.id.redact_img));
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // The returned photo opens an upload screen. Its result code 200 and result intent are
        // handed back to the form, which then counts "1/3".
        Intent toUpload = nextStarted();
        Activity upload = open(toUpload);
        settle();
        screenshot(upload, "report-2-photo");
        click(upload.findViewById(R.id.btn_upload));
        idleUntil(upload::isFinishing);
        assertEquals(200, shadowOf(upload).getResultCode());
        shadowOf(form).receiveResult(toUpload, 200, shadowOf(upload).getResultIntent());
        settle();
        assertEquals("1/3", text(form.getWindow().getDecorView(), R.id.tv_img_num));
        screenshot(form, "report-3-form");

        // Sent: result 201 closes the form and the reasons.
        click(form.findViewById(R.id.tv_report));
        idleUntil(form::isFinishing);
        // The form finishes with code 201. Passing that result to the reasons screen makes it
        // finish too.
        assertEquals(201, shadowOf(form).getResultCode());
        shadowOf(reasons).receiveResult(toForm, 201, shadowOf(form).getResultIntent());
        assertTrue(reasons.isFinishing());

        assertEquals(1, MediaState.of(st).reports.size());
        MediaState.Report r = MediaState.of(st).reports.get(0);
        assertEquals(me.uid, r.uid);
        assertEquals(String.valueOf(video.vid), r.vid);
        // The stored report type is 2 for the reason at index 1.
        assertEquals(2, r.reportType);
        assertEquals("offensive", r.content);
        assertEquals(1, r.images.size());
        String url = r.images.get(0);
        // The image URL must sit under the server's photo upload path. Stripping the "/uploads/"
        // prefix gives the key that finds the stored file.
        assertTrue(url.startsWith("http://live.app.example/uploads/photo/"));
        assertNotNull("the photo is on the server", st.upload(url.substring("http://live.app.example/uploads/".length())));
    }

    @Test
    public void reportTheAuthorAndALiveRoom() throws Exception {
        MediaState.of(st).addVideo(author.uid, "Author's video", 1, 0);
        click(page(openFeed()).getView().findViewById(R.id.iv_author_avatar));
        FragmentActivity home = (FragmentActivity) open(nextStarted());
        View root = home.getWindow().getDecorView();
        idleUntil(() -> "Author".equals(text(root, R.id.mine_user_nickname)));
        click(home.findViewById(R.id.home_page_share_iv));
        Fragment homePage = find(home.getSupportFragmentManager(), CuckooHomePageFragment.class);
        click(dialog(homePage.getChildFragmentManager(), UserShareDialogFragment.class).getDialog().findViewById(R.id.iv_report));
        // Reporting the user from the share dialog sends at once, with no form. The test waits for
        // the toast, then checks that the first report is of kind "user" and names the author.
        idleUntil(() -> "上传成功".equals(lastToast()));
        MediaState.Report user = MediaState.of(st).reports.get(0);
        assertEquals("user", user.kind);
        assertEquals(author.uid, user.touid);

        // A live room (the player's menu opens this screen with the room's lid): a reason is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveReportActivity.class).putExtra("lid", "77");
        // The live report screen is launched directly with the lid extra "77".
        Activity live = launch(LiveReportActivity.class, intent);
        RecyclerView reasons = live.findViewById(R.id.report_type_rv);
        idleUntil(() -> reasons.getChildCount() == 3);
        type(live, R.id.edit_spot_detail, "fake room");
        click(live.findViewById(R.id.tv_report));
        // Without a chosen reason, only the toast shows: the report count stays at 1 and no
        // /api/report/add request is logged.
        assertEquals("请选择举报原因原因", lastToast());
        settle();
        assertEquals(1, MediaState.of(st).reports.size());
        assertFalse(st.requestLog.toString().contains("/api/report/add"));

        click(reasons.getChildAt(0));
        screenshot(live, "report-4-live");
        click(live.findViewById(R.id.tv_report));
        idleUntil(live::isFinishing);
        // After the first reason row is picked, the second report stores the lid in vid, with type
        // 1, the typed text and no images.
        MediaState.Report room = MediaState.of(st).reports.get(1);
        assertEquals("77", room.vid);
        assertEquals(1, room.reportType);
        assertEquals("fake room", room.content);
        assertTrue(room.images.isEmpty());
    }
}
