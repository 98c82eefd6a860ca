package com.torvavex.douyin.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.torvavex.douyin.bean.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's music from the media store.
 */
public class SongUtils {

    /**
     * Every audio file the media store marks as music, with title, artist, duration (ms), path
     * and size. Empty when the store cannot be read (e.g. no storage permission).
     */
    public static List<Song> getMusicData(Context context) {
        List<Song> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Columns are read back by index 0..4 below, so this projection's order must match.
            // Only rows flagged as music are returned, sorted by title.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE},
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
            // A provider may answer with a null cursor.
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                Song song = new Song();
                song.song = cursor.getString(0);
                song.singer = cursor.getString(1);
                song.duration = cursor.getInt(2);
                song.path = cursor.getString(3);
                song.size = cursor.getLong(4);
                list.add(song);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Milliseconds as mm:ss, e.g. 215000 gives "03:35".
     */
    public static String formatTime(int time) {
        // Negative input counts as 0, and milliseconds are cut to whole seconds. Minutes do not
        // wrap into hours: 3725000 gives "62:05".
        int seconds = Math.max(0, time) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
