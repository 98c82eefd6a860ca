package com.torvavex.douyin.utils;

import android.content.Context;
import android.os.Bundle;

import com.torvavex.douyin.CuckooApplication;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The one video player shared by the pages of the home feed. A page points it at its own video
 * view, listener and URL, then starts it. Player events go to the listener when it also is an
 * ITXLivePlayListener; the end of a video is reported only as onPlayEndTime().
 */
public class BogoVideoPlayerUtils implements ITXLivePlayListener {

    /**
     * Created on first use. Later calls return the same player and ignore their context.
     */
    private static BogoVideoPlayerUtils instance;

    private final TXVodPlayer player;
    private VideoPlayerUtilsEvent videoPlayerUtilsEvent;
    private String videoUrl;

    private BogoVideoPlayerUtils(Context context) {
        // The application context keeps the shared player from holding on to a page's activity.
        player = new TXVodPlayer(context.getApplicationContext());
        // 1 = fit the whole frame into the view.
        player.setRenderMode(1);
        player.setPlayListener(this);
    }

    public static BogoVideoPlayerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new BogoVideoPlayerUtils(context);
        }
        return instance;
    }

    public static BogoVideoPlayerUtils getInstance() {
        return getInstance(CuckooApplication.getAppContext());
    }

    /**
     * Only one listener at a time; a page setting its own replaces the previous page's.
     */
    public void setVideoPlayerUtilsEvent(VideoPlayerUtilsEvent event) {
        this.videoPlayerUtilsEvent = event;
    }

    public void setTxCloudVideoView(TXCloudVideoView view) {
        // Each page must point the player at its own view before starting, or the picture goes to
        // the last page's view.
        player.setPlayerView(view);
    }

    public void setVideoUrl(String url) {
        this.videoUrl = url;
    }

    /**
     * Plays the URL set last from its start.
     */
    public void startPlayer() {
        if (videoUrl != null && videoUrl.length() > 0) {
            // A null or empty URL does nothing here.
            player.startPlay(videoUrl);
        }
    }

    public void onPause() {
        player.pause();
    }

    public void onResume() {
        player.resume();
    }

    /**
     * Stops and clears the picture.
     */
    public void stopPlayer() {
        player.stopPlay(true);
    }

    /**
     * Stops, keeping the last picture on the view.
     */
    public void stopPlayerSimple() {
        player.stopPlay(false);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            if (videoPlayerUtilsEvent != null) {
                videoPlayerUtilsEvent.onPlayEndTime();
            }
            // PLAY_EVT_PLAY_END is not passed on to onPlayEvent; the listener learns of it only
            // through onPlayEndTime().
            return;
        }
        // A listener that is not an ITXLivePlayListener receives only the end of a video.
        if (videoPlayerUtilsEvent instanceof ITXLivePlayListener) {
            ((ITXLivePlayListener) videoPlayerUtilsEvent).onPlayEvent(event, param);
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        if (videoPlayerUtilsEvent instanceof ITXLivePlayListener) {
            ((ITXLivePlayListener) videoPlayerUtilsEvent).onNetStatus(status);
        }
    }

    public interface VideoPlayerUtilsEvent {
        /**
         * The video played to its end.
         */
        void onPlayEndTime();
    }
}
