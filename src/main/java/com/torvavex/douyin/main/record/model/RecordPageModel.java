/*
 * Performs the record page's two network calls through OkGoUtils and turns the library callbacks
 * into presenter interface calls. One is a JSON post for one page of the music list; the other is
 * a file download whose success, error and progress are each forwarded one to one.
 */
package com.torvavex.douyin.main.record.model;

import com.torvavex.douyin.base.DownloadFileCallBack;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.bean.MusicList;
import com.torvavex.douyin.main.record.presenter.DownloadFilePre;
import com.torvavex.douyin.main.record.presenter.MusicListPre;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.lzy.okgo.model.Progress;

import java.util.HashMap;
import java.util.Map;

public class RecordPageModel {

    /**
     * Sends the page number together with the user token, which is read afresh at each call.
     */
    public void getMusicLists(final MusicListPre pre, int page) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("token", CuckooModelUtils.getUserInfoModel().getToken());
        OkGoUtils.postByJson("https://live.musicapp.example/api/music/lists", this, map, MusicList.class, new ReqCallBack<MusicList>() {
            @Override
            public void onReqSuccess(MusicList result) {
                pre.onGetMusicListSuccess(result);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                pre.onGetMusicListFailed(errorMsg);
            }
        });

    }

    public void downLoadFile(String url, String filename, final DownloadFilePre downloadFilePre) {

        // Each library callback maps to exactly one DownloadFilePre method, so the caller sees
        // progress as well as the outcome.
        OkGoUtils.downloadFile(url, filename, this, new DownloadFileCallBack() {
            @Override
            public void onSuccess(String msg) {
                downloadFilePre.onDownloadFileSuccess(msg);
            }

            @Override
            public void onError(String msg) {
                downloadFilePre.onDownloadFileFailed(msg);
            }

            @Override
            public void downloadProgress(Progress progress) {
                downloadFilePre.onDownloadFileProgress(progress);
            }
        });

    }

}
