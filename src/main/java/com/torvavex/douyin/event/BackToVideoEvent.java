/*
 * Carries one isBackToVideo flag, false until setBackToVideo sets it.
 */
package com.torvavex.douyin.event;

public class BackToVideoEvent {
    private boolean isBackToVideo;

    public boolean isBackToVideo() {
        return isBackToVideo;
    }

    public void setBackToVideo(boolean backToVideo) {
        isBackToVideo = backToVideo;
    }
}
