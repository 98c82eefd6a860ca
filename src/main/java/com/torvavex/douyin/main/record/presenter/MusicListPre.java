/*
 * Callbacks reporting whether a music-list page request succeeded or failed.
 */
package com.torvavex.douyin.main.record.presenter;

import com.torvavex.douyin.bean.MusicList;

public interface MusicListPre {

    void onGetMusicListSuccess(MusicList musicList);

    void onGetMusicListFailed(String msg);

}
