/*
 * Uploads a list of local files to Qiniu cloud storage one after another and returns their public
 * URLs. The constructor starts an asynchronous request for an upload sign, which holds the token
 * and domain, and stores the reply in cuckooRequestGetUploadFileSign. uploadFile only works after
 * that reply has arrived. Each upload's completion handler starts the next one, and uploadIndex,
 * uploadFileUrlList and uploadFileSize are shared across those calls. The callback fires once
 * every file has succeeded.
 */
package com.torvavex.douyin.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.model.CuckooRequestGetUploadFileSign;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QiNiuUpLoadImgUtils {
    private CuckooRequestGetUploadFileSign cuckooRequestGetUploadFileSign;
    private int uploadFileSize = 0;
    private List<String> uploadFileUrlList = new ArrayList<>();
    private UploadManager uploadManager;
    private CuckooQiniuFileUploadCallback cuckooQiniuFileUploadCallback;
    private int uploadIndex = 0;
    private String dir = "photo/";

    public QiNiuUpLoadImgUtils() {
        getUploadOssSign();
    }

    /**
     * 获取七牛云上传token
     */
    private void getUploadOssSign() {
        String token = "";
        // The token from the in-memory user model comes first. When that model or its token is
        // missing, the stored token is used instead, which is an empty string if none was saved.
        if (CuckooModelUtils.getUserInfoModel() == null
                || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            token = SharedPerferenceUtil.getToken();
        } else {
            token = CuckooModelUtils.getUserInfoModel().getToken();
        }
        CuckooApiUtils.requestGetUploadFileSign(token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<CuckooRequestGetUploadFileSign> cuckooApiResultUtils = new CuckooApiResultUtils<>();
                CuckooRequestGetUploadFileSign cuckooRequestGetUploadFileSign =
                        cuckooApiResultUtils.getResult(response.body(), CuckooRequestGetUploadFileSign.class);
                // A reply that cannot be parsed leaves any earlier sign in place. Errors are
                // ignored, so a failed request only shows up later as the failure toast in
                // uploadFile.
                if (cuckooRequestGetUploadFileSign != null) {
                    QiNiuUpLoadImgUtils.this.cuckooRequestGetUploadFileSign = cuckooRequestGetUploadFileSign;
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    public void uploadFile(String dir, List<File> fileList, CuckooQiniuFileUploadCallback cuckooQiniuFileUploadCallback) {
        // Without a sign there is no upload token, so the wait dialog is closed and the caller's
        // callback never runs.
        if (cuckooRequestGetUploadFileSign == null) {
            CuckooDialogHelp.hideWaitDialog();
            ToastUtils.showLong("初始化失败！");
            return;
        }
        // The same list instance is cleared and reused, so a caller still holding the list from an
        // earlier run sees it emptied.
        uploadFileUrlList.clear();
        uploadFileSize = fileList.size();
        this.cuckooQiniuFileUploadCallback = cuckooQiniuFileUploadCallback;
        this.dir = dir;
        uploadManager = new UploadManager();
        // An empty file list succeeds at once with an empty URL list.
        if (fileList.size() == 0) {
            QiNiuUpLoadImgUtils.this.cuckooQiniuFileUploadCallback.onUploadFileSuccess(uploadFileUrlList);
        } else {
            uploadIndex = 0;
            up(fileList);
        }
    }

    private void up(final List<File> fileList) {
        // The key is dir + "android/" + current milliseconds + ".png", for example
        // "photo/android/<millis>.png", whatever the file's real type.
        final String upkey = dir + "android/" + System.currentTimeMillis() + ".png";
        uploadManager.put(fileList.get(uploadIndex), upkey, cuckooRequestGetUploadFileSign.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // With three files, each success adds one URL. After the third, the list
                        // size 3 matches uploadFileSize and the callback runs; before that,
                        // uploadIndex moves on and up is called again for the next file.
                        if (info.isOK()) {
                            String url = cuckooRequestGetUploadFileSign.getDomain() + upkey;
                            uploadFileUrlList.add(url);
                            if (uploadFileSize == uploadFileUrlList.size()) {
                                QiNiuUpLoadImgUtils.this.cuckooQiniuFileUploadCallback.onUploadFileSuccess(uploadFileUrlList);
                                uploadIndex = 0;
                            } else {
                                uploadIndex++;
                                up(fileList);
                            }
                        } else {
                            // A failure stops the chain: the remaining files are not tried and the
                            // success callback is not called.
                            CuckooDialogHelp.hideWaitDialog();
                            uploadIndex = 0;
                            ToastUtils.showLong("上传文件失败！");
                        }
                    }
                }, null);
    }

    public interface CuckooQiniuFileUploadCallback {
        public void onUploadFileSuccess(List<String> fileUrl);
    }

}
