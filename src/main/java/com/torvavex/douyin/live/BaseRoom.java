package com.torvavex.douyin.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.torvavex.douyin.lianmai.control.IPushSDK;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Pushing side of a live room: owns one TXLivePusher, its camera preview and the push of the
 * local stream to an RTMP address. The pusher is created on first use, so a room that only plays
 * never opens one.
 */
public class BaseRoom implements IPushSDK {
    private static final String TAG = "BaseRoom";
    /**
     * Frame rate of the still image pushed while the pusher is paused.
     */
    private static final int PAUSE_IMG_FPS = 10;

    protected final Context mContext;
    private TXLivePusher mTXLivePusher;
    /**
     * The view the camera is previewed in; startPushStream opens the preview there when nobody
     * did before.
     */
    private TXCloudVideoView mPreviewView;
    private boolean mPreviewing;
    private String mPushUrl;
    private PusherStreamCallback mPusherStreamCallback;
    private PushCallback mPushCallback;

    public BaseRoom(Context context) {
        this(context, null);
    }

    /**
     * @param previewView view the camera is shown in when a push starts without startLocalPreview
     */
    public BaseRoom(Context context, TXCloudVideoView previewView) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPreviewView = previewView;
    }

    public TXLivePusher getTXLivePusher() {
        if (mTXLivePusher == null) {
            mTXLivePusher = new TXLivePusher(mContext);
            mTXLivePusher.setConfig(new TXLivePushConfig());
            mTXLivePusher.setPushListener(mPushListener);
        }
        return mTXLivePusher;
    }

    /**
     * Shows the camera in view (replacing an earlier preview).
     */
    public void startLocalPreview(TXCloudVideoView view) {
        mPreviewView = view;
        getTXLivePusher().startCameraPreview(view);
        mPreviewing = true;
    }

    public void stopLocalPreview() {
        if (mTXLivePusher != null && mPreviewing) {
            mTXLivePusher.stopCameraPreview(true);
        }
        mPreviewing = false;
    }

    /**
     * Pushes the local stream to url. callback hears onSuccess once the push has begun, or
     * onError with the SDK's code when it cannot start or breaks off.
     *
     * @param videoQuality one of TXLiveConstants.VIDEO_QUALITY_*
     */
    public void startPushStream(String url, int videoQuality, PusherStreamCallback callback) {
        mPusherStreamCallback = callback;
        mPushUrl = url;
        TXLivePusher pusher = getTXLivePusher();
        if (!mPreviewing && mPreviewView != null) {
            startLocalPreview(mPreviewView);
        }
        pusher.setVideoQuality(videoQuality, false, false);
        int ret = pusher.startPusher(url);
        if (ret != 0) {
            Log.e(TAG, "startPusher failed: " + ret + " url=" + url);
            mPushUrl = null;
            mPusherStreamCallback = null;
            if (callback != null) {
                callback.onError(ret, "推流失败");
            }
        }
    }

    public String getPushUrl() {
        return mPushUrl;
    }

    public void pausePusher() {
        if (mTXLivePusher != null) {
            mTXLivePusher.pausePusher();
        }
    }

    public void resumePusher() {
        if (mTXLivePusher != null) {
            mTXLivePusher.resumePusher();
        }
    }

    /**
     * Image pushed instead of the camera while the pusher is paused.
     */
    public void setPauseImage(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
        TXLivePushConfig config = getTXLivePusher().getConfig();
        config.setPauseImg(bitmap);
        getTXLivePusher().setConfig(config);
    }

    /**
     * How many seconds the pause image is pushed before the stream stops.
     */
    public void setPauseTiem(int seconds) {
        TXLivePushConfig config = getTXLivePusher().getConfig();
        config.setPauseImg(seconds, PAUSE_IMG_FPS);
        getTXLivePusher().setConfig(config);
    }

    public void setMute(boolean mute) {
        getTXLivePusher().setMute(mute);
    }

    /**
     * Stops the push and the camera preview.
     */
    public void logout() {
        if (mTXLivePusher != null) {
            mTXLivePusher.stopBGM();
            mTXLivePusher.stopPusher();
        }
        stopLocalPreview();
        mPushUrl = null;
        mPusherStreamCallback = null;
    }

    @Override
    public void setPushCallback(PushCallback pushCallback) {
        mPushCallback = pushCallback;
    }

    private final ITXLivePushListener mPushListener = new ITXLivePushListener() {
        @Override
        public void onPushEvent(int event, Bundle param) {
            String msg = param != null ? param.getString(TXLiveConstants.EVT_MSG) : null;
            if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
                PusherStreamCallback callback = mPusherStreamCallback;
                if (callback != null) {
                    callback.onSuccess();
                }
                if (mPushCallback != null) {
                    mPushCallback.onPushStarted();
                }
            } else if (event < 0) {
                Log.e(TAG, "push error " + event + ": " + msg);
                PusherStreamCallback callback = mPusherStreamCallback;
                if (callback != null) {
                    callback.onError(event, msg);
                }
            }
        }

        @Override
        public void onNetStatus(Bundle status) {
        }
    };

    /**
     * Result of one startPushStream.
     */
    public interface PusherStreamCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
