// Stand-in for Tencent LiteAV (com.tencent.rtmp): live / url player without video. startPlay
// answers 0 (-1 for an empty url), marks it playing and reports PLAY_EVT_PLAY_BEGIN through the play
// listener on the main looper; pause, resume, seek and stopPlay change the recorded state.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    private final TXPlayerState state = new TXPlayerState();
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private int playType;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        state.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        state.listener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        state.renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        state.renderRotation = rotation;
    }

    public void setMute(boolean mute) {
        state.mute = mute;
    }

    public int startPlay(String playUrl, int playType) {
        this.playType = playType;
        return state.start(playUrl);
    }

    public int stopPlay(boolean clearLastFrame) {
        return state.stop();
    }

    public void pause() {
        state.pause();
    }

    public void resume() {
        state.resume();
    }

    public boolean isPlaying() {
        return state.playing;
    }

    public int seek(int seconds) {
        state.seekSeconds = seconds;
        return 0;
    }
}
