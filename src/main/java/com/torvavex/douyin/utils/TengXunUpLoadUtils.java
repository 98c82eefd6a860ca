/*
 * Uploads a local video and its cover image through the Tencent Cloud short-video publish SDK and
 * reports the play and cover URLs, or an error message, to a callback. Creating an instance starts
 * an asynchronous request for an upload signature, and uploadVideoFile fails at once if that
 * signature has not arrived. One TXUGCPublish is created on the first upload and reused, and its
 * listener forwards each result to the callback stored for the latest upload.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.os.Handler;

import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.model.CuckooRequestGetTCUploadFileSign;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.common.utils.TCUtils;
import com.tencent.qcloud.xiaoshipin.videoupload.TXUGCPublish;
import com.tencent.qcloud.xiaoshipin.videoupload.TXUGCPublishTypeDef;

public class TengXunUpLoadUtils {
    private CuckooFileUploadCallback fileUploadCallback;
    private Context mContext;
    private Handler mHandler = new Handler();
    private TXUGCPublish mVideoPublish;
    /**
     * Set only when the signature response parses to a non-null result; if the request fails it
     * stays null and every upload fails with the initialisation message.
     */
    private CuckooRequestGetTCUploadFileSign cuckooRequestGetUploadFileSign;

    {
        // This initializer runs before the constructor body, so the signature request goes out as
        // soon as an instance is created.
        getUploadOssSign();
    }

    public TengXunUpLoadUtils(Context context) {
        mContext = context;
    }

    private void getUploadOssSign() {
        CuckooApiUtils.requestGetTencentUploadFileSign(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooRequestGetTCUploadFileSign getUploadOssSign = new CuckooApiResultUtils<CuckooRequestGetTCUploadFileSign>().getResult(response.body(), CuckooRequestGetTCUploadFileSign.class);
                if (getUploadOssSign != null) {
                    cuckooRequestGetUploadFileSign = getUploadOssSign;
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    public void uploadVideoFile(final String androidSDCardVideoPath, final String videoImage, CuckooFileUploadCallback fileUploadCallback) {
        if (!TCUtils.isNetworkAvailable(mContext)) {
            fileUploadCallback.onUploadFail("当前无网络连接");
            return;
        }
        if (cuckooRequestGetUploadFileSign == null) {
            fileUploadCallback.onUploadFail("腾讯云初始化失败");
            return;
        }
        // Stored because the listener reads it when the SDK reports completion; starting a second
        // upload before the first ends replaces it, so both results reach the newer callback.
        this.fileUploadCallback = fileUploadCallback;
        String sign = cuckooRequestGetUploadFileSign.getToken();

        if (mVideoPublish == null) {
            // Built from the application context and kept for later uploads; each call replaces
            // its listener.
            mVideoPublish = new TXUGCPublish(mContext.getApplicationContext());
        }
        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(final long uploadBytes, final long totalBytes) {
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                // A zero return code reports success; any other result reports the failure.
                if (result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK) {
                    TengXunUpLoadUtils.this.fileUploadCallback.onUploadFileSuccess(result.videoURL, result.coverURL);
                } else {
                    TengXunUpLoadUtils.this.fileUploadCallback.onUploadFail(result.descMsg);
                }
            }
        });


        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = sign;
        param.videoPath = androidSDCardVideoPath;  //视频路径
        param.coverPath = videoImage;  //封面路径
        int publishVideo = mVideoPublish.publishVideo(param);
        // A nonzero return from publishVideo is reported as a failure with the code appended to
        // the message.
        if (publishVideo != 0) {
            fileUploadCallback.onUploadFail("上传失败 错误码 ：" + publishVideo);
        }
    }

    /**
     * Receives the outcome of uploadVideoFile: a failure message, or the play URL and cover URL
     * from the publish result.
     */
    public interface CuckooFileUploadCallback {
        void onUploadFail(String error);

        void onUploadFileSuccess(String playUrl, String coverUrl);
    }
}
