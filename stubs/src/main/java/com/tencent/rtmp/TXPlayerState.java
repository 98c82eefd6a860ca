// Stand-in for Tencent LiteAV (com.tencent.rtmp): shared state of TXLivePlayer and TXVodPlayer (not
// an SDK class). No video is decoded: startPlay marks the player playing and reports
// PLAY_EVT_PLAY_BEGIN to the listener set at that time on the main looper.
package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

class TXPlayerState {
    TXCloudVideoView view;
    ITXLivePlayListener listener;
    String url;
    boolean started;
    boolean playing;
    boolean mute;
    int renderMode;
    int renderRotation;
    int seekSeconds;

    int start(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        url = playUrl;
        started = true;
        playing = true;
        seekSeconds = 0;
        final String startedUrl = playUrl;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && startedUrl.equals(url) && listener != null) {
                    Bundle param = new Bundle();
                    param.putString(TXLiveConstants.EVT_MSG, "Play begin");
                    param.putLong(TXLiveConstants.EVT_TIME, System.currentTimeMillis());
                    listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, param);
                }
            }
        });
        return 0;
    }

    int stop() {
        started = false;
        playing = false;
        return 0;
    }

    void pause() {
        playing = false;
    }

    void resume() {
        if (started) {
            playing = true;
        }
    }
}
