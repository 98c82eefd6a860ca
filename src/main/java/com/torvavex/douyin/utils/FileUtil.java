package com.torvavex.douyin.utils;

import android.content.Context;

import com.torvavex.douyin.CuckooApplication;

import java.io.File;

/**
 * Files of this app in its own external storage folder (internal storage when there is none).
 * Directory names are relative to that folder, e.g. "bugudouyin/".
 */
public class FileUtil {

    private final File root;

    public FileUtil() {
        Context context = CuckooApplication.getAppContext();
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir is null when shared storage is unavailable. Files then go to
        // internal storage, so the same name can resolve to different places between runs.
        root = external != null ? external : context.getFilesDir();
    }

    /**
     * The directory, created if missing.
     */
    public File createDir(String dirName) {
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the returned directory may not exist.
            dir.mkdirs();
        }
        return dir;
    }

    public String getFilePath(String dirName, String fileName) {
        // Only builds the path; nothing is created.
        return new File(new File(root, dirName), fileName).getPath();
    }

    public boolean isExist(String dirName, String fileName) {
        return new File(new File(root, dirName), fileName).exists();
    }
}
