/*
 * Callbacks for a file download's success, failure and progress reports.
 */
package com.torvavex.douyin.main.record.presenter;

import com.lzy.okgo.model.Progress;

public interface DownloadFilePre {

    void onDownloadFileSuccess(String str);

    void onDownloadFileFailed(String str);

    void onDownloadFileProgress(Progress progress);

}
