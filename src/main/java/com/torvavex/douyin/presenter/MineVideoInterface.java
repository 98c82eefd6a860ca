/*
 * A view implements this to receive results of the liked-video and own-video list requests, with
 * one success and one failure method for each list.
 */
package com.torvavex.douyin.presenter;

import com.torvavex.douyin.main.homePage.bean.VideoList;

public interface MineVideoInterface {

    void onGetLikeVideoListSuccess(VideoList videoList);

    void onGetLikeVideoListFailed();

    void onGetOwenVideoListSuccess(VideoList videoList);

    void onGetOwenVideoListFailed();
}
