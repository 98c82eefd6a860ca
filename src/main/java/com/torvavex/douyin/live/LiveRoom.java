package com.torvavex.douyin.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torvavex.douyin.lianmai.control.IPlayerSDK;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import cn.tillusory.sdk.TiSDKManager;

/**
 * A live room on the device: the pusher of BaseRoom plus one TXLivePlayer for the room's stream,
 * the beauty settings of the pusher and the stream mixing state. Play events of the player are
 * passed on to the TPlayCallback; a caller that sets its own listener on getTXLivePlayer() takes
 * them over.
 */
public class LiveRoom extends BaseRoom {

    private TXLivePlayer mTXLivePlayer;
    private final TXCloudVideoView mPlayerView;
    private TPlayCallback mPlayCallback;
    private final StreamMixturer mStreamMixturer = new StreamMixturer();
    private TiSDKManager mTiSDKManager;

    public LiveRoom(Context context) {
        this(context, null);
    }

    /**
     * @param videoView view the player renders into and the camera is previewed in
     */
    public LiveRoom(Context context, TXCloudVideoView videoView) {
        super(context, videoView);
        mPlayerView = videoView;
    }

    public TXLivePlayer getTXLivePlayer() {
        if (mTXLivePlayer == null) {
            mTXLivePlayer = new TXLivePlayer(mContext);
            TXLivePlayConfig config = new TXLivePlayConfig();
            config.setAutoAdjustCacheTime(true);
            config.setMinAutoAdjustCacheTime(1);
            config.setMaxAutoAdjustCacheTime(5);
            mTXLivePlayer.setConfig(config);
            mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            if (mPlayerView != null) {
                mTXLivePlayer.setPlayerView(mPlayerView);
            }
            mTXLivePlayer.setPlayListener(mPlayListener);
        }
        return mTXLivePlayer;
    }

    public void setPlayCallback(TPlayCallback playCallback) {
        mPlayCallback = playCallback;
    }

    public StreamMixturer getmStreamMixturer() {
        return mStreamMixturer;
    }

    /**
     * Engine of the third-party beauty panel, made on first use.
     */
    public TiSDKManager getTiSDKManager() {
        if (mTiSDKManager == null) {
            mTiSDKManager = new TiSDKManager();
        }
        return mTiSDKManager;
    }

    /**
     * Stops playing as well as pushing.
     */
    @Override
    public void logout() {
        super.logout();
        if (mTXLivePlayer != null) {
            mTXLivePlayer.stopPlay(true);
        }
        mStreamMixturer.reset();
    }

    /********************** 背景音乐 **********************/

    public void pauseBGM() {
        getTXLivePusher().pauseBGM();
    }

    public void resumeBGM() {
        getTXLivePusher().resumeBGM();
    }

    /********************** 美颜 **********************/

    public void setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        getTXLivePusher().setBeautyFilter(style, beautyLevel, whiteningLevel, ruddyLevel);
    }

    public void setExposureCompensation(float value) {
        getTXLivePusher().setExposureCompensation(value);
    }

    public void setFaceSlimLevel(int level) {
        getTXLivePusher().setFaceSlimLevel(level);
    }

    public void setEyeScaleLevel(int level) {
        getTXLivePusher().setEyeScaleLevel(level);
    }

    public void setFaceVLevel(int level) {
        getTXLivePusher().setFaceVLevel(level);
    }

    public void setFaceShortLevel(int level) {
        getTXLivePusher().setFaceShortLevel(level);
    }

    public void setChinLevel(int level) {
        getTXLivePusher().setChinLevel(level);
    }

    public void setNoseSlimLevel(int level) {
        getTXLivePusher().setNoseSlimLevel(level);
    }

    public void setFilter(Bitmap bitmap) {
        getTXLivePusher().setFilter(bitmap);
    }

    public void setSpecialRatio(float ratio) {
        getTXLivePusher().setSpecialRatio(ratio);
    }

    public void setGreenScreenFile(String file) {
        getTXLivePusher().setGreenScreenFile(file);
    }

    public void setMotionTmpl(String path) {
        getTXLivePusher().setMotionTmpl(path);
    }

    private final ITXLivePlayListener mPlayListener = new ITXLivePlayListener() {
        @Override
        public void onPlayEvent(int event, Bundle param) {
            TPlayCallback callback = mPlayCallback;
            if (callback == null) {
                return;
            }
            callback.onPlayEvent(event, param);
            switch (event) {
                case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                    callback.onPlayLoading();
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                    callback.onPlayBegin();
                    break;
                case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                    callback.onPlayRecvFirstFrame();
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                    if (param != null) {
                        callback.onPlayProgress(param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS),
                                param.getInt(TXLiveConstants.EVT_PLAY_DURATION));
                    }
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_END:
                    callback.onPlayEnd();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onNetStatus(Bundle status) {
        }
    };

    /**
     * Play events of the room's player: the PlayCallback steps plus every raw event with its code
     * (TXLiveConstants.PLAY_*), errors included.
     */
    public interface TPlayCallback extends IPlayerSDK.PlayCallback {
        void onPlayEvent(int event, Bundle param);
    }

    /**
     * Which stream is the main picture when link-mic streams are mixed onto the anchor's stream
     * (the mixing itself is asked of the server, see LiveBusiness.requestMixStream).
     */
    public static class StreamMixturer {
        private String mMainStreamId;

        /**
         * @param streamUrl push or play address of the main stream; its stream id is the last path
         *                  segment without extension, e.g. rtmp://host/live/123_abc?k=v gives 123_abc
         */
        public void setMainVideoStream(String streamUrl) {
            mMainStreamId = getStreamIdByUrl(streamUrl);
        }

        public String getMainStreamId() {
            return mMainStreamId;
        }

        void reset() {
            mMainStreamId = null;
        }

        static String getStreamIdByUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            String segment = Uri.parse(url).getLastPathSegment();
            if (segment == null) {
                return null;
            }
            int dot = segment.indexOf('.');
            return dot > 0 ? segment.substring(0, dot) : segment;
        }
    }
}
