// Stand-in for the Tencent short-video demo module's upload types (com.tencent.qcloud.xiaoshipin):
// parameters, result and listener of TXUGCPublish, plus the result codes the stand-in answers.
package com.tencent.qcloud.xiaoshipin.videoupload;

public class TXUGCPublishTypeDef {
    public static final int PUBLISH_RESULT_OK = 0;
    /** publishVideo: null parameters or no video path. */
    public static final int PUBLISH_RESULT_PARAM_INVALID = 1;
    /** publishVideo: the video file does not exist. */
    public static final int PUBLISH_RESULT_FILE_NOT_EXIST = 2;
    /** publishVideo: an upload is already running. */
    public static final int PUBLISH_RESULT_BUSY = 3;
    /** onPublishComplete: the upload failed (network error, a non-2xx answer or an answer without
     * videoURL). */
    public static final int PUBLISH_RESULT_UPLOAD_FAILED = 4;

    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
