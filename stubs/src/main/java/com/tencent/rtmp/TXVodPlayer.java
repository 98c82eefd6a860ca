// Stand-in for Tencent LiteAV (com.tencent.rtmp): on-demand player without video. startPlay answers
// 0 (-1 for an empty url), marks it playing and reports PLAY_EVT_PLAY_BEGIN through the play
// listener on the main looper; pause, resume, seek and stopPlay change the recorded state. Nothing
// is decoded, so the duration is unknown (0).
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final TXPlayerState state = new TXPlayerState();
    private boolean loop;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        state.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        state.listener = listener;
    }

    public void setRenderMode(int mode) {
        state.renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        state.renderRotation = rotation;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        state.mute = mute;
    }

    public int startPlay(String playUrl) {
        return state.start(playUrl);
    }

    /**
     * clearLastFrame is ignored here; in the SDK it decides whether the last frame stays on the
     * view.
     */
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

    public void seek(int seconds) {
        state.seekSeconds = seconds;
    }

    public float getCurrentPlaybackTime() {
        return state.seekSeconds;
    }

    public float getDuration() {
        return 0;
    }
}
