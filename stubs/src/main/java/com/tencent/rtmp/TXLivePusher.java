// Stand-in for Tencent LiteAV (com.tencent.rtmp): camera pusher without a camera or network. Calls
// succeed and only record state: startPusher answers 0 (-1 for an empty url) and, when a push
// listener is set, reports PUSH_EVT_PUSH_BEGIN on the main looper. The camera starts as the
// config's (front by default); the torch can be turned on only with the back camera.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Records each setting in a field and reports success without opening a camera, encoding or
 * sending anything; the push-begin event is posted only if the same url is still being pushed when
 * it runs.
 */
public class TXLivePusher {
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener pushListener;
    private TXCloudVideoView previewView;
    private boolean frontCamera = true;
    private boolean flashOn;
    private boolean mirror;
    private boolean mute;
    private String pushUrl;
    private boolean pushing;
    private boolean paused;
    private String bgmPath;
    private boolean bgmPlaying;
    private float bgmVolume = 1f;
    private float micVolume = 1f;
    private int beautyStyle;
    private int beautyLevel;
    private int whitenessLevel;
    private int ruddinessLevel;
    private float exposure;
    private int faceSlimLevel;
    private int eyeScaleLevel;
    private int noseSlimLevel;
    private int chinLevel;
    private int faceVLevel;
    private int faceShortLevel;
    private Bitmap filter;
    private float specialRatio;
    private String greenScreenFile;
    private String motionTmpl;
    private int videoQuality;
    private int renderRotation;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
        if (previewView == null) {
            frontCamera = config.frontCamera;
        }
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.pushListener = listener;
    }

    /**
     * Only keeps the view, whereas the Tencent SDK opens the camera and draws its preview into it.
     */
    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    /**
     * clearLastFrame is ignored, since no frame was ever drawn here.
     */
    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
        flashOn = false;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        if (frontCamera) {
            flashOn = false;
        }
    }

    /** False with the front camera, which has no torch. */
    public boolean turnOnFlashLight(boolean enable) {
        if (frontCamera) {
            return false;
        }
        flashOn = enable;
        return true;
    }

    public boolean setMirror(boolean enable) {
        mirror = enable;
        return true;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int startPusher(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        pushUrl = url;
        pushing = true;
        paused = false;
        final String startedUrl = url;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pushing && startedUrl.equals(pushUrl) && pushListener != null) {
                    Bundle param = new Bundle();
                    param.putString(TXLiveConstants.EVT_MSG, "Push begin");
                    param.putLong(TXLiveConstants.EVT_TIME, System.currentTimeMillis());
                    pushListener.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, param);
                }
            }
        });
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        paused = false;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public boolean playBGM(String path) {
        bgmPath = path;
        bgmPlaying = path != null && !path.isEmpty();
        return bgmPlaying;
    }

    public boolean stopBGM() {
        bgmPlaying = false;
        return true;
    }

    public boolean pauseBGM() {
        bgmPlaying = false;
        return true;
    }

    public boolean resumeBGM() {
        bgmPlaying = bgmPath != null && !bgmPath.isEmpty();
        return bgmPlaying;
    }

    public boolean setBGMVolume(float volume) {
        bgmVolume = volume;
        return true;
    }

    public boolean setMicVolume(float volume) {
        micVolume = volume;
        return true;
    }

    /**
     * Only the quality value is stored; the two adjust flags are ignored here.
     */
    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
        this.beautyStyle = style;
        this.beautyLevel = beautyLevel;
        this.whitenessLevel = whitenessLevel;
        this.ruddinessLevel = ruddinessLevel;
        return true;
    }

    public void setExposureCompensation(float value) {
        exposure = value;
    }

    public boolean setFaceSlimLevel(int level) {
        faceSlimLevel = level;
        return true;
    }

    public boolean setEyeScaleLevel(int level) {
        eyeScaleLevel = level;
        return true;
    }

    public boolean setNoseSlimLevel(int level) {
        noseSlimLevel = level;
        return true;
    }

    public boolean setChinLevel(int level) {
        chinLevel = level;
        return true;
    }

    public boolean setFaceVLevel(int level) {
        faceVLevel = level;
        return true;
    }

    public boolean setFaceShortLevel(int level) {
        faceShortLevel = level;
        return true;
    }

    public void setFilter(Bitmap bitmap) {
        filter = bitmap;
    }

    public void setSpecialRatio(float ratio) {
        specialRatio = ratio;
    }

    public boolean setGreenScreenFile(String file) {
        greenScreenFile = file;
        return true;
    }

    public void setMotionTmpl(String path) {
        motionTmpl = path;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }
}
