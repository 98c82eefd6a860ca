/*
 * Publishes a short video. requestPushVideo stores the metadata in fields, shows a wait dialog and
 * hands the video and thumbnail paths to the supplied TengXunUpLoadUtils. When the upload
 * succeeds, the returned URLs are stored and requestAddShortVideo sends every stored field plus
 * the login token as parameters of a GET request. The outcome reaches onPushVideoCommon as
 * PUSH_VIDEO_RESULT_SUCCESS or PUSH_VIDEO_RESULT_FAIL, but only if a callback has been set. The
 * fields carry one pending publish from the upload callback to the API call, so a second
 * requestPushVideo before the first finishes overwrites them.
 */
package com.torvavex.douyin.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.model.CuckooRequestGetUploadFileSign;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.TengXunUpLoadUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONObject;

public class PushVideoPresenter {

    /**
     * These are the result codes passed to onPushVideoCommon. Fail is 0 and success is 1.
     */
    public static final int PUSH_VIDEO_RESULT_FAIL = 0;
    public static final int PUSH_VIDEO_RESULT_SUCCESS = 1;

    public interface PushVideoPresenterInterface {
        void onPushVideoCommon(int resultCode);
    }

    /**
     * Used to build the dialogs. onDestroy sets it to null.
     */
    private Context mContext;

    private ProgressDialog mLoadingProgressDialog;
    /**
     * Holds the token and domain used by the Qiniu upload chain. requestUploadPhoto and
     * requestUploadVideo stop with an init-failed toast while this is null.
     */
    private CuckooRequestGetUploadFileSign cuckooRequestGetUploadFileSign;
    /**
     * Holds the remote thumbnail and video URLs. An upload callback fills them, and
     * requestAddShortVideo reads them as "img" and "video_url".
     */
    private String thumbUrl;
    private String videoUrl;

    /**
     * These are the publish parameters that requestPushVideo saves so that requestAddShortVideo
     * can send them after the asynchronous upload finishes.
     */
    private String musicId;
    private String title;
    private String gid;
    private int videoTypeId;
    private String lat;
    private String lng;
    private String introduce;
    private String temperature;
    private String tel;
    private String wx;
    private String province;
    private String city;
    private String address;
    private String link;

    /**
     * Optional. Every use is guarded by a null check, so a presenter with no callback still
     * uploads and publishes but reports nothing.
     */
    private PushVideoPresenterInterface pushVideoPresenterCallback;

    public PushVideoPresenter(Context context) {
        this.mContext = context;

        // Builds a horizontal progress dialog with a range of 0 to 100. Back can cancel it, but a
        // touch outside cannot.
        mLoadingProgressDialog = new ProgressDialog(mContext);
        mLoadingProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mLoadingProgressDialog.setCancelable(true);
        mLoadingProgressDialog.setCanceledOnTouchOutside(false);
        mLoadingProgressDialog.setMax(100);

    }

    public void setPushVideoPresenterCallback(PushVideoPresenterInterface pushVideoPresenterCallback) {
        this.pushVideoPresenterCallback = pushVideoPresenterCallback;
    }

    /**
     * All metadata must be stored before the upload starts, because the success callback goes
     * straight to requestAddShortVideo, which reads only fields.
     */
    public void requestPushVideo(String musicId, String title, String videoFilePath, String thumbFilePath, String gid, int videoTypeId, String lat, String lng,
                                 String introduce, String temperature, String tel,String wx,
                                 String province, String city, String address, String link,
                                 TengXunUpLoadUtils tengXunUpLoadUtils) {
        this.musicId = musicId;
        this.title = title;
        this.gid = gid;
        this.videoTypeId = videoTypeId;
        this.lat = lat;
        this.lng = lng;
        this.introduce = introduce;
        this.temperature = temperature;
        this.tel = tel;
        this.wx = wx;
        this.province = province;
        this.city = city;
        this.address = address;
        this.link = link;


        // The wait dialog stays up through both the upload and the add-video request. It is hidden
        // only on upload failure or when that request returns or errors.
        CuckooDialogHelp.showWaitTextDialog(mContext, CuckooStringUtils.getResString(R.string.uploading) + "...");

        tengXunUpLoadUtils.uploadVideoFile(videoFilePath, thumbFilePath, new TengXunUpLoadUtils.CuckooFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(String videoResultUrl, String thumbResultUrl) {
                videoUrl = videoResultUrl;
                thumbUrl = thumbResultUrl;
                requestAddShortVideo();
            }

            @Override
            public void onUploadFail(String fileId) {
                // Order on failure: hide the dialog, show a toast, then report FAIL. The fileId
                // argument is not used.
                CuckooDialogHelp.hideWaitDialog();
                ToastUtil.showLongToast(CuckooStringUtils.getResString(R.string.upload_failed));
                if (pushVideoPresenterCallback != null) {
                    pushVideoPresenterCallback.onPushVideoCommon(PushVideoPresenter.PUSH_VIDEO_RESULT_FAIL);
                }
            }
        });
        
    }


    /**
     * This chain uploads the thumbnail first. The completion handler then uploads the video, and
     * that completion publishes, so the three steps run strictly one after another.
     */
    private void requestUploadPhoto(String photoResultUrl, String videoResultUrl) {
        if (cuckooRequestGetUploadFileSign == null) {
            CuckooDialogHelp.hideWaitDialog();
            ToastUtil.showLongToast(CuckooStringUtils.getResString(R.string.init_failed));
            return;
        }
        File file = new File(photoResultUrl);
        // Example: a local file "/x/a.jpg" with millis 123 gets the key "photo/123_a.jpg". The
        // millisecond prefix keeps repeated names distinct.
        String upkey = "photo/" + System.currentTimeMillis() + "_" + file.getName();

        String auth = cuckooRequestGetUploadFileSign.getToken();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(file, upkey, auth, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // The domain and the key are joined with no separator inserted between them.
                thumbUrl = cuckooRequestGetUploadFileSign.getDomain() + upkey;
                requestUploadVideo(videoResultUrl);
            }
        }, null);
    }

    private void requestUploadVideo(String videoResultUrl) {
        if (cuckooRequestGetUploadFileSign == null) {
            CuckooDialogHelp.hideWaitDialog();
            ToastUtil.showLongToast(CuckooStringUtils.getResString(R.string.init_failed));
            return;
        }
        File file = new File(videoResultUrl);
        String upkey = "photo/" + System.currentTimeMillis() + "_" + file.getName();

        String auth = cuckooRequestGetUploadFileSign.getToken();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(file, upkey, auth, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                videoUrl = cuckooRequestGetUploadFileSign.getDomain() + upkey;
                requestAddShortVideo();
            }
        }, null);
    }

    /**
     * videoUrl and thumbUrl must already be set, because this method only reads fields. Each
     * upload path assigns both before calling it.
     */
    private void requestAddShortVideo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", CuckooModelUtils.getUserInfoModel().getToken());
        httpParams.put("video_url", videoUrl);
        httpParams.put("img", thumbUrl);
        httpParams.put("music_id", musicId);
        httpParams.put("title", title);
        httpParams.put("gid", gid);
        httpParams.put("type_id", videoTypeId);
        httpParams.put("lat", lat);
        httpParams.put("lng", lng);
        httpParams.put("address", address);
        httpParams.put("introduce", introduce);
        httpParams.put("temperature", temperature);
        httpParams.put("tel", tel);
        httpParams.put("wx",wx);
        httpParams.put("province", province);
        httpParams.put("city", city);
        httpParams.put("link", link);


        // OkGo sends the params of a GET request as the URL query string.
        OkGo.<String>get("https://video-host.example/api/video/add")
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooDialogHelp.hideWaitDialog();
                        CuckooApiResultUtils<String>StringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                        // Success depends only on getSimpleCheckResult over the body. A false
                        // result reports FAIL with no toast here.
                        boolean simpleCheckResult = StringCuckooApiResultUtils.getSimpleCheckResult(response.body());
                        if (simpleCheckResult) {
                            if (pushVideoPresenterCallback != null) {
                                pushVideoPresenterCallback.onPushVideoCommon(PushVideoPresenter.PUSH_VIDEO_RESULT_SUCCESS);
                            }
                        } else {
                            if (pushVideoPresenterCallback != null) {
                                pushVideoPresenterCallback.onPushVideoCommon(PushVideoPresenter.PUSH_VIDEO_RESULT_FAIL);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport error the dialog is hidden, FAIL is reported, and then
                        // response.message() is shown as a toast.
                        super.onError(response);
                        CuckooDialogHelp.hideWaitDialog();
                        if (pushVideoPresenterCallback != null) {
                            pushVideoPresenterCallback.onPushVideoCommon(PushVideoPresenter.PUSH_VIDEO_RESULT_FAIL);
                        }
                        ToastUtil.showLongToast(response.message());
                    }
                });
    }


    /**
     * Only drops the context. Callbacks that arrive later must not read mContext, since it may
     * be null.
     */
    public void onDestroy() {
        mContext = null;
    }

}
