/*
 * This is the same four-method callback shape as MineVideoInterface. MineVideoPresenter implements
 * it so that it can receive network results before passing them to its view.
 */
package com.torvavex.douyin.presenter;

import com.torvavex.douyin.main.homePage.bean.VideoList;

public interface MineVideoPre{

    void onGetLikeVideoListSuccess(VideoList videoList);

    void onGetLikeVideoListFailed();

    void onGetOwenVideoListSuccess(VideoList videoList);

    void onGetOwenVideoListFailed();
}
