package com.torvavex.douyin.main.homePage.view;

import com.torvavex.douyin.main.homePage.bean.VideoList;

/**
 * What HomePresenter tells a feed page: the recommend feed's and the nearby feed's results, each as
 * a page of videos or an error message.
 */
public interface IHomeViewInterface {

    /**
     * Gets one page of the recommend feed; onHomeFailed receives the error text instead.
     */
    void onHomeSuccess(VideoList videoList);

    void onHomeFailed(String msg);

    void onNearbySuccess(VideoList videoList);

    void onNearbyFailed(String msg);
}
