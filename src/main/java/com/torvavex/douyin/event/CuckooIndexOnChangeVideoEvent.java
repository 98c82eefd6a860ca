/*
 * Carries one isVideo flag, false by default until setVideo changes it.
 */
package com.torvavex.douyin.event;

/**
 * 切换list类型
 */

public class CuckooIndexOnChangeVideoEvent {
    private boolean isVideo;

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
