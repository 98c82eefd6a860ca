// Stand-in for Tencent LiteAV (com.tencent.rtmp): pusher settings (recorded only; nothing is
// encoded).
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    Bitmap pauseImg;
    int pauseTime = 300;
    int pauseFps = 5;
    int pauseFlag;
    int videoEncodeGop = 3;
    int videoResolution;
    int videoFps = 15;
    int videoBitrate;
    boolean autoAdjustBitrate;
    int hardwareAcceleration;
    boolean frontCamera = true;
    boolean touchFocus = true;
    int connectRetryCount = 3;
    int connectRetryInterval = 3;
    int homeOrientation;
    boolean pureAudio;

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    public void setPauseImg(int time, int fps) {
        pauseTime = time;
        pauseFps = fps;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    public void setVideoEncodeGop(int gop) {
        videoEncodeGop = gop;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void setVideoFPS(int fps) {
        videoFps = fps;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setAutoAdjustBitrate(boolean enable) {
        autoAdjustBitrate = enable;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public void setTouchFocus(boolean enable) {
        touchFocus = enable;
    }

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }

    public void setConnectRetryInterval(int seconds) {
        connectRetryInterval = seconds;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    public void enablePureAudioPush(boolean enable) {
        pureAudio = enable;
    }

    public Bitmap getPauseImg() {
        return pauseImg;
    }

    public int getVideoEncodeGop() {
        return videoEncodeGop;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }
}
