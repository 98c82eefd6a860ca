/*
 * Receives the outcome of a music-list request: the parsed list or an error message.
 */
package com.torvavex.douyin.main.record.view;

import com.torvavex.douyin.bean.MusicList;

public interface RecordPageViewInterface {

    void onGetMusicListSuccess(MusicList musicList);

    void onGetMusicListFailed(String msg);

}
