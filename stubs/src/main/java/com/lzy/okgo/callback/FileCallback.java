// Stand-in for OkGo 3 (com.lzy.okgo.callback.FileCallback): saves the body to destDir/destFileName,
// reporting downloadProgress on the main looper (at most every 200 ms, and once at the end).
package com.lzy.okgo.callback;

import android.os.SystemClock;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * convertResponse writes the body to the file on the network thread. When no file name is given,
 * it uses the last segment of the url path. It posts Progress snapshots through
 * HttpUtils.runOnUiThread, and after a successful read it posts one more once the streams are
 * closed.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private static final long PROGRESS_INTERVAL_MS = 200;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String fileName = destFileName;
        if (fileName == null || fileName.isEmpty()) {
            String path = response.request().url().encodedPath();
            fileName = path.substring(path.lastIndexOf('/') + 1);
        }
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create directory " + dir);
        }
        File file = new File(dir, fileName);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        long total = body.contentLength();
        long current = 0;
        long start = SystemClock.elapsedRealtime();
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    postProgress(response, file, total, current, now - start);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        postProgress(response, file, total, current, SystemClock.elapsedRealtime() - start);
        return file;
    }

    private void postProgress(okhttp3.Response response, File file, long total, long current, long elapsedMs) {
        final Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.filePath = file.getPath();
        progress.fileName = file.getName();
        progress.totalSize = total;
        progress.currentSize = current;
        progress.fraction = total > 0 ? (float) current / total : 0f;
        progress.speed = elapsedMs > 0 ? current * 1000 / elapsedMs : current;
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
