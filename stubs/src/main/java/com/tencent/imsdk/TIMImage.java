// Stand-in for Tencent IM SDK (com.tencent.imsdk): one size of an image element. Nothing is
// uploaded in-process, so every size points at the sender's local file (file:// URL).
package com.tencent.imsdk;

public class TIMImage {
    private final TIMImageType type;
    private final String url;
    private final long size;

    TIMImage(TIMImageType type, String url, long size) {
        this.type = type;
        this.url = url;
        this.size = size;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return type + "_" + url;
    }

    public long getSize() {
        return size;
    }
}
