// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): picks through the
// system picker and camera (see PictureSelectionModel) and turns the result Intent into LocalMedia
// with file paths.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * create keeps the application context that the static obtainMultipleResult later needs to read
 * content Uris into cache files. A camera request records its MediaStore entry in
 * pendingCameraUri, which obtainMultipleResult uses only when the result Intent yields nothing,
 * and clears on every call.
 */
public final class PictureSelector {
    /** Application context, to read picked content Uris into files. */
    private static Context appContext;
    /** Where the last camera request asked the camera to write its photo. */
    static Uri pendingCameraUri;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * The picked items: the result's clip data, else its data Uri, else the camera's thumbnail
     * bitmap, else the photo the camera wrote to the requested output.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    addUri(result, clip.getItemAt(i).getUri());
                }
            }
            if (result.isEmpty()) {
                addUri(result, data.getData());
            }
            Bundle extras = data.getExtras();
            if (result.isEmpty() && extras != null && extras.get("data") instanceof Bitmap) {
                String path = saveBitmap((Bitmap) extras.get("data"));
                if (path != null) {
                    result.add(new LocalMedia(path));
                }
            }
        }
        if (result.isEmpty()) {
            addUri(result, pendingCameraUri);
        }
        pendingCameraUri = null;
        return result;
    }

    private static void addUri(List<LocalMedia> out, Uri uri) {
        if (uri != null) {
            String path = toPath(uri);
            if (path != null) {
                out.add(new LocalMedia(path));
            }
        }
    }

    /** A file path for the Uri: its own path, the media store's file, or a copy in the cache. */
    private static String toPath(Uri uri) {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return uri.toString();
        }
        ContentResolver resolver = appContext.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // no DATA column: fall back to a copy
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File copy = newCacheFile(resolver.getType(uri));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return uri.toString();
            }
            out = new FileOutputStream(copy);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return uri.toString();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static String saveBitmap(Bitmap bitmap) {
        if (appContext == null) {
            return null;
        }
        File file = newCacheFile("image/jpeg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(out);
        }
    }

    private static File newCacheFile(String mimeType) {
        String ext = mimeType != null && mimeType.startsWith("video/") ? ".mp4"
                : mimeType != null && mimeType.endsWith("png") ? ".png" : ".jpg";
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, "pick_" + System.nanoTime() + ext);
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
                // nothing to do
            }
        }
    }
}
