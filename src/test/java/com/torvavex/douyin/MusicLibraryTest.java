/*
 * Robolectric UI tests drive the music library screens against an in-process stub server. A
 * signed-in user's track rows are previewed, favourited, filtered, searched for, downloaded and
 * picked, and each finished screen's result is handed back to its caller with receiveResult. The
 * list helpers lay a RecyclerView out at 720x8000 so its rows bind, then read each track row as an
 * (item view, name) pair that can be found by name. The second test walks the type grid and the
 * full type list. Favourites are checked directly on the server state, under that state's lock.
 */
package com.torvavex.douyin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.ui.CuckooMusicSelectActivity;
import com.torvavex.douyin.ui.CuckooMyCollectionActivity;
import com.torvavex.douyin.ui.CuckooSearchMusicActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import stubserver.MediaState;
import stubserver.State;

/** The music library, opened from the recorder's music button. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MusicLibraryTest extends AppTestSupport {

    /**
     * Set by signIn before each test; favouritesOnServer reads this user's favourites by uid.
     */
    private State.User user;

    @Before
    public void signIn() {
        user = server.state().addUser("13800000001", "abc12345", "Muse");
        // Saved before any activity launches, so every screen opened afterwards runs as this
        // signed-in user.
        saveSignIn(user);
        // Storage permissions are granted before any activity starts, since the picked track is
        // later read back from a file path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Lays the list out tall enough to bind every row. */
    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.data_list_recyclerview);
        // At xhdpi, 720 px is the 360dp screen width. The 8000 px height makes the RecyclerView
        // bind a view holder for every row, where a phone-high layout would bind only the visible
        // ones, and findViewHolderForAdapterPosition returns null for rows that are not bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 8000);
        return rv;
    }

    /** The track rows shown, as (adapter position, name) in order. */
    private static List<Object[]> rows(RecyclerView rv) {
        // Measured and laid out again on each call, so rows that arrived after list() ran, such as
        // a second page, also get bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 8000);
        List<Object[]> out = new ArrayList<>();
        // Positions with no bound holder, or whose view has no music_name, are skipped. The result
        // therefore counts only track rows and can be shorter than the adapter's item count.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            TextView name = h == null ? null : h.itemView.findViewById(R.id.music_name);
            if (name != null) {
                // Element 0 is the row's item view and element 1 its name; row() and names() read
                // them back by those indices.
                out.add(new Object[]{h.itemView, name.getText().toString()});
            }
        }
        return out;
    }

    private static View row(RecyclerView rv, String name) {
        for (Object[] r : rows(rv)) {
            if (name.equals(r[1])) {
                return (View) r[0];
            }
        }
        // An absent name fails the test, with that name in the message.
        throw new AssertionError("no row " + name);
    }

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object[] r : rows(rv)) {
            out.add((String) r[1]);
        }
        return out;
    }

    private static boolean playing(View row) {
        ImageView icon = row.findViewById(R.id.music_player_img);
        // A row counts as playing when its icon was created from the pause drawable, read through
        // Robolectric's drawable shadow.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_pausemusic;
    }

    private LinkedHashSet<Integer> favouritesOnServer() {
        // The lookup runs under the state object's monitor and is copied into a LinkedHashSet, so
        // the caller gets a snapshot that keeps the order from() yields. The "[3, 1]" check below
        // depends on that order.
        synchronized (server.state()) {
            return new LinkedHashSet<>(MediaState.of(server.state()).musicFavourites.from(user.uid));
        }
    }

    @Test
    public void favouriteSearchAndPickReturnTheDownloadedTrack() throws Exception {
        CuckooMainActivity main = launch(CuckooMainActivity.class);
        click(main.findViewById(R.id.tv_publish));
        DialogFragment way = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CuckooSelectWayDialog");
        click(way.getDialog().findViewById(R.id.dialog_short_video_ll));
        Activity recorder = open(nextStarted());
        // The recorder's music button is found by its view tag "music", not by an id.
        TextView musicButton = recorder.getWindow().getDecorView().findViewWithTag("music");
        click(musicButton);
        // The request intent is kept, because receiveResult needs it to route the music screen's
        // result back to the recorder.
        Intent musicRequest = nextStarted();
        CuckooMusicSelectActivity music = (CuckooMusicSelectActivity) open(musicRequest);

        // the hot list pages: 10 tracks, then the other 2 when the end is reached
        RecyclerView hot = list(music);
        // Polls until the paged load is complete: 10 + 2 = 12 track rows.
        idleUntil(() -> rows(hot).size() == 12);
        assertEquals(12, rows(hot).size());
        screenshot(music, "music-1-hot");

        // one preview at a time
        click(row(hot, "晴天小调").findViewById(R.id.rl_item));
        assertTrue(playing(row(hot, "晴天小调")));
        click(row(hot, "夏日微风").findViewById(R.id.rl_item));
        assertTrue(playing(row(hot, "夏日微风")));
        // Starting the second preview must also reset the first row's icon.
        assertTrue(!playing(row(hot, "晴天小调")));

        click(row(hot, "晴天小调").findViewById(R.id.music_sticker_collection));
        idleUntil(() -> music.getString(R.string.collection_success).equals(lastToast()));
        // Favouriting 晴天小调 stores track id 1 on the server.
        assertTrue(favouritesOnServer().contains(1));

        click(music.findViewById(R.id.tv_collection_music));
        // The collection filter refills the same RecyclerView, so hot is reused and now shows one
        // row.
        idleUntil(() -> names(hot).size() == 1);
        assertEquals("[晴天小调]", names(hot).toString());

        EditText key = music.findViewById(R.id.customSearchKey);
        key.setText("午后");
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key,
        // and it starts the search screen.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent searchRequest = nextStarted();
        CuckooSearchMusicActivity search = (CuckooSearchMusicActivity) open(searchRequest);
        RecyclerView found = list(search);
        idleUntil(() -> !names(found).isEmpty());
        assertEquals("[安静的午后]", names(found).toString());
        click(row(found, "安静的午后").findViewById(R.id.music_sticker_collection));
        idleUntil(() -> favouritesOnServer().contains(3));
        // The second favourite, id 3, comes before id 1.
        assertEquals("newest first", "[3, 1]", favouritesOnServer().toString());

        // picking downloads the track first ("下载" becomes "使用"), then returns it
        TextView use = row(found, "安静的午后").findViewById(R.id.music_select_btn);
        assertEquals(search.getString(R.string.download), use.getText().toString());
        click(use);
        // The first click downloads. The wait lasts until the button text reads "use";
        // contentEquals is used because getText returns a CharSequence.
        idleUntil(() -> search.getString(R.string.use).contentEquals(use.getText()));
        // The second click on "use" finishes the search screen with the track as its result.
        click(use);
        assertTrue(search.isFinishing());
        // Robolectric does not deliver activity results by itself. The search screen's code and
        // intent are passed to the music screen with the original request, which makes the music
        // screen finish with 200 and a bgm_path.
        shadowOf(music).receiveResult(searchRequest, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(music.isFinishing());
        assertEquals(200, shadowOf(music).getResultCode());
        String path = shadowOf(music).getResultIntent().getStringExtra("bgm_path");
        // The file at bgm_path must be byte for byte the seed upload held by the stub server.
        assertArrayEquals(server.state().upload("seed/music3.wav").data, Files.readAllBytes(new File(path).toPath()));
        shadowOf(recorder).receiveResult(musicRequest, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        assertEquals("音乐: 3.mp3", musicButton.getText().toString());

        // leaving the collection right after opening its music tab: the reply finds the view gone
        CuckooMyCollectionActivity left = launch(CuckooMyCollectionActivity.class);
        ((android.support.v4.view.ViewPager) left.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Destroyed right after switching to tab 1, so the music tab's pending reply arrives with
        // its view gone. settle() lets that reply run, and the test goes on only if nothing
        // throws.
        new android.app.Instrumentation().callActivityOnDestroy(left);
        settle();

        // both favourites are in the collection's music tab
        CuckooMyCollectionActivity collection = launch(CuckooMyCollectionActivity.class);
        ((android.support.v4.view.ViewPager) collection.findViewById(R.id.viewpager)).setCurrentItem(1);
        // A one-element array, because the lambda cannot assign a local variable.
        RecyclerView[] tab = {null};
        idleUntil(() -> {
            // Searched again on each poll, since the tab's list may not exist or be filled yet.
            tab[0] = findMusicList(collection.getWindow().getDecorView());
            return tab[0] != null && names(tab[0]).size() == 2;
        });
        assertEquals("[安静的午后, 晴天小调]", names(tab[0]).toString());
        screenshot(collection, "music-2-collection");
    }

    /** The RecyclerView whose rows are music rows. */
    private static RecyclerView findMusicList(View v) {
        // Only a shown list with track rows matches, which skips the ViewPager's other pages. The
        // search is depth first and returns the first match.
        if (v instanceof RecyclerView && v.isShown() && !names((RecyclerView) v).isEmpty()) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findMusicList(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The cell of a type grid whose name is name. */
    private static View typeCell(RecyclerView grid, String name) {
        // Laid out 4000 px tall so that every type cell binds.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 4000);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(i);
            TextView t = h == null ? null : h.itemView.findViewById(R.id.music_type_name);
            if (t != null && name.contentEquals(t.getText())) {
                return h.itemView;
            }
        }
        // Returns null instead of failing, so idleUntil can poll until the cell appears.
        return null;
    }

    @Test
    public void aTypeOpensItsTracksAndAPickThereComesBackThroughMoreTypes() throws Exception {
        CuckooMusicSelectActivity music = launch(CuckooMusicSelectActivity.class);
        RecyclerView types = music.findViewById(R.id.rv_music_type);
        idleUntil(() -> typeCell(types, "更多") != null);
        assertEquals("7 types and 更多", 8, types.getAdapter().getItemCount());

        // In the main grid, the click goes to the music_type_ll inside the cell.
        click(typeCell(types, "热歌").findViewById(R.id.music_type_ll));
        Activity hot = open(nextStarted());
        idleUntil(() -> !names(list(hot)).isEmpty());
        assertEquals("[晴天小调, 夏日微风]", names(list(hot)).toString());

        click(typeCell(types, "更多").findViewById(R.id.music_type_ll));
        Intent moreRequest = nextStarted();
        Activity more = open(moreRequest);
        RecyclerView all = list(more);
        idleUntil(() -> typeCell(all, "国风") != null);
        // In the full type list, the click goes to the cell itself.
        click(typeCell(all, "国风"));
        Intent typeRequest = nextStarted();
        Activity guofeng = open(typeRequest);
        idleUntil(() -> !names(list(guofeng)).isEmpty());
        assertEquals("[青瓷, 竹林听雨]", names(list(guofeng)).toString());

        TextView use = row(list(guofeng), "青瓷").findViewById(R.id.music_select_btn);
        click(use);
        idleUntil(() -> guofeng.getString(R.string.use).contentEquals(use.getText()));
        click(use);
        // Results travel back in the reverse order the screens opened: the type screen to the full
        // list, then the full list to the music screen.
        shadowOf(more).receiveResult(typeRequest, shadowOf(guofeng).getResultCode(), shadowOf(guofeng).getResultIntent());
        shadowOf(music).receiveResult(moreRequest, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        assertEquals(200, shadowOf(music).getResultCode());
        // Only the end of the path is asserted.
        assertTrue(shadowOf(music).getResultIntent().getStringExtra("bgm_path").endsWith("/bugudouyin/11.mp3"));
    }
}
