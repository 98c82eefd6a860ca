package com.torvavex.douyin.base;

import com.lzy.okgo.model.Progress;

/**
 * Result of OkGoUtils.downloadFile: the saved file's path, the failure message, and progress on
 * the way.
 */
public interface DownloadFileCallBack {

    void onSuccess(String path);

    void onError(String msg);

    void downloadProgress(Progress progress);
}
