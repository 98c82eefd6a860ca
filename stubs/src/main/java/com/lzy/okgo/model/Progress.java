// Stand-in for OkGo 3 (com.lzy.okgo.model.Progress): a snapshot of a download's progress.
package com.lzy.okgo.model;

public class Progress {

    public String url;
    public String filePath;
    public String fileName;
    /** 0..1, or 0 while the total size is unknown. */
    public float fraction;
    /** Total bytes, -1 when the server sent no length. */
    public long totalSize;
    public long currentSize;
    /** Bytes per second since the download started. */
    public long speed;

    @Override
    public String toString() {
        return "Progress{url='" + url + "', filePath='" + filePath + "', fileName='" + fileName
                + "', fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", speed=" + speed + "}";
    }
}
