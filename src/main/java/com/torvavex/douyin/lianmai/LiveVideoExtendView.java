package com.torvavex.douyin.lianmai;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.torvavex.douyin.lianmai.control.IPushSDK;
import com.torvavex.douyin.live.LiveRoom;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A small video window of the link-mic views: one TXCloudVideoView with a loading indicator,
 * and the two rooms that drive it, a player for a remote stream (getPlayer) and a pusher for the
 * local camera (getPusher). Both rooms are made on first use and render into the same video view.
 * Subclasses call init() from their constructors.
 */
public class LiveVideoExtendView extends BaseAppView implements View.OnClickListener {

    private TXCloudVideoView videoView;
    private ProgressBar progressBar;
    private LiveRoom player;
    private LiveRoom pusher;
    private LiveRoom.TPlayCallback playCallback;
    private IPushSDK.PushCallback pushCallback;

    public LiveVideoExtendView(Context context) {
        super(context);
    }

    public LiveVideoExtendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideoExtendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds the video view and the loading indicator; later calls do nothing.
     */
    protected void init() {
        if (videoView != null) {
            return;
        }
        videoView = new TXCloudVideoView(getContext());
        addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The video view takes the touches; its clicks are handed on to this view's listener.
        videoView.setOnClickListener(this);

        progressBar = new ProgressBar(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(progressBar, params);
        progressBar.setVisibility(View.GONE);
    }

    public TXCloudVideoView getVideoView() {
        init();
        return videoView;
    }

    /**
     * Room that plays a remote stream into the video view.
     */
    public LiveRoom getPlayer() {
        if (player == null) {
            player = new LiveRoom(getContext(), getVideoView());
            player.setPlayCallback(innerPlayCallback);
        }
        return player;
    }

    /**
     * Room that pushes the camera, previewed in the video view.
     */
    public LiveRoom getPusher() {
        if (pusher == null) {
            pusher = new LiveRoom(getContext(), getVideoView());
            pusher.setPushCallback(innerPushCallback);
        }
        return pusher;
    }

    /**
     * Receives the player's events (see LiveRoom.TPlayCallback).
     */
    public void setPlayCallback(LiveRoom.TPlayCallback callback) {
        this.playCallback = callback;
    }

    /**
     * Told once a push started from this view has begun.
     */
    public void setPushCallback(IPushSDK.PushCallback callback) {
        this.pushCallback = callback;
    }

    /**
     * Shows the loading indicator until the stream begins, ends or fails.
     */
    public void showProgress() {
        init();
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Stops both rooms and releases the video view.
     */
    public void onDestroy() {
        if (player != null) {
            player.logout();
        }
        if (pusher != null) {
            pusher.logout();
        }
        hideProgress();
        if (videoView != null) {
            videoView.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == videoView) {
            performClick();
        }
    }

    private final LiveRoom.TPlayCallback innerPlayCallback = new LiveRoom.TPlayCallback() {
        @Override
        public void onPlayEvent(int event, Bundle param) {
            // Any error ends the loading state; the callback decides what an error means.
            if (event < 0) {
                hideProgress();
            }
            if (playCallback != null) {
                playCallback.onPlayEvent(event, param);
            }
        }

        @Override
        public void onPlayLoading() {
            showProgress();
            if (playCallback != null) {
                playCallback.onPlayLoading();
            }
        }

        @Override
        public void onPlayBegin() {
            hideProgress();
            if (playCallback != null) {
                playCallback.onPlayBegin();
            }
        }

        @Override
        public void onPlayRecvFirstFrame() {
            hideProgress();
            if (playCallback != null) {
                playCallback.onPlayRecvFirstFrame();
            }
        }

        @Override
        public void onPlayProgress(long progress, long duration) {
            if (playCallback != null) {
                playCallback.onPlayProgress(progress, duration);
            }
        }

        @Override
        public void onPlayEnd() {
            hideProgress();
            if (playCallback != null) {
                playCallback.onPlayEnd();
            }
        }
    };

    private final IPushSDK.PushCallback innerPushCallback = new IPushSDK.PushCallback() {
        @Override
        public void onPushStarted() {
            hideProgress();
            if (pushCallback != null) {
                pushCallback.onPushStarted();
            }
        }
    };
}
