// Stand-in for the Tencent short-video demo module's uploader (com.tencent.qcloud.xiaoshipin):
// publishVideo uploads the video (and the cover, when its file exists) with okhttp as one
// multipart POST to http://video-host.example/upload, fields "signature" (text), "video" (file) and
// "cover" (file). The backend answers JSON {"videoURL": "...", "coverURL": "..."}. The listener gets
// onPublishProgress(sent, total) and then onPublishComplete (retCode 0 with the URLs, else a
// TXUGCPublishTypeDef.PUBLISH_RESULT_* code and descMsg), both on the main looper.
// publishVideo answers 0 when the upload started, or a non-zero code (then no listener call).
package com.tencent.qcloud.xiaoshipin.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class TXUGCPublish {
    static final String UPLOAD_URL = "http://video-host.example/upload";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private boolean publishing;

    public TXUGCPublish(Context context) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (param == null || param.videoPath == null || param.videoPath.isEmpty()) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_PARAM_INVALID;
        }
        File video = new File(param.videoPath);
        if (!video.isFile()) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_FILE_NOT_EXIST;
        }
        if (publishing) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_BUSY;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature == null ? "" : param.signature)
                .addFormDataPart("video", video.getName(), RequestBody.create(MediaType.parse("video/mp4"), video));
        File cover = param.coverPath == null || param.coverPath.isEmpty() ? null : new File(param.coverPath);
        if (cover != null && cover.isFile()) {
            form.addFormDataPart("cover", cover.getName(), RequestBody.create(MediaType.parse("image/jpeg"), cover));
        }
        Request request = new Request.Builder().url(UPLOAD_URL).post(new ProgressBody(form.build())).build();
        publishing = true;
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED, String.valueOf(e.getMessage()), null, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                response.close();
                if (!response.isSuccessful()) {
                    complete(TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED, "HTTP " + response.code(), null, null);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(text);
                    String videoURL = json.optString("videoURL", "");
                    if (videoURL.isEmpty()) {
                        complete(TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED, "no videoURL in " + text, null, null);
                    } else {
                        complete(TXUGCPublishTypeDef.PUBLISH_RESULT_OK, "", videoURL, json.optString("coverURL", ""));
                    }
                } catch (JSONException e) {
                    complete(TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED, "bad answer: " + text, null, null);
                }
            }
        });
        return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
    }

    private void complete(final int retCode, final String descMsg, final String videoURL, final String coverURL) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                publishing = false;
                if (listener != null) {
                    TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                    result.retCode = retCode;
                    result.descMsg = descMsg;
                    result.videoURL = videoURL;
                    result.coverURL = coverURL;
                    listener.onPublishComplete(result);
                }
            }
        });
    }

    private void progress(final long sent, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPublishProgress(sent, total);
                }
            }
        });
    }

    /** Counts the bytes written and reports progress at each whole percent. */
    private class ProgressBody extends RequestBody {
        private final RequestBody body;

        ProgressBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long sent;
                long lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    long percent = total > 0 ? sent * 100 / total : -1;
                    if (percent != lastPercent || sent == total) {
                        lastPercent = percent;
                        progress(sent, total);
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            buffered.flush();
        }
    }
}
