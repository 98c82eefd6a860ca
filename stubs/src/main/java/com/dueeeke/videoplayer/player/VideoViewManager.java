// Stand-in for DKPlayer 2.x (com.dueeeke.videoplayer.player.VideoViewManager): holds the global
// config and the VideoView that last started, so it can be released from anywhere.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static VideoViewManager instance;
    private static VideoViewConfig config;

    private VideoView current;

    private VideoViewManager() {
    }

    public static synchronized VideoViewManager instance() {
        if (instance == null) {
            instance = new VideoViewManager();
        }
        return instance;
    }

    public static void setConfig(VideoViewConfig viewConfig) {
        config = viewConfig;
    }

    public static VideoViewConfig getConfig() {
        if (config == null) {
            config = VideoViewConfig.newBuilder().build();
        }
        return config;
    }

    void setCurrentVideoView(VideoView view) {
        current = view;
    }

    void clearCurrentVideoView(VideoView view) {
        if (current == view) {
            current = null;
        }
    }

    public VideoView getCurrentVideoView() {
        return current;
    }

    /** Releases the VideoView that last started, if any. */
    public void release() {
        VideoView view = current;
        current = null;
        if (view != null) {
            view.release();
        }
    }
}
