/*
 * Relays feed requests from a home view to HomeModel and routes the results back. It passes itself
 * as both the RecommendPagePre and the NearbyPagePre callback, and each callback method forwards
 * its argument unchanged to the matching IHomeViewInterface method.
 */
package com.torvavex.douyin.main.homePage.presenter;

import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.main.homePage.model.HomeModel;
import com.torvavex.douyin.main.homePage.view.IHomeViewInterface;

public class HomePresenter implements RecommendPagePre, NearbyPagePre {
    private IHomeViewInterface iHomeView;
    private HomeModel homeModel;

    public HomePresenter(IHomeViewInterface iHomeView) {
        this.iHomeView = iHomeView;
        // HomeModel has no fields, so each presenter's own instance shares no state with the
        // others.
        homeModel = new HomeModel();
    }

    /**
     * 获取推荐页数据
     *
     * @param page 页码
     */
    public void getHomeVideoList(int page) {
        // Passing this routes the response back to onHomeSuccess or onHomeFailed below.
        homeModel.getHomeVideoList(page, this);
    }

    /**
     * 获取附近视频
     *
     * @param page 页码
     * @param lng  经度
     * @param lat  纬度
     */
    public void getNearbyList(int page, String lng, String lat) {
        homeModel.getNearbyList(page, lng, lat, this);
    }

    @Override
    public void onHomeSuccess(VideoList videoList) {
        iHomeView.onHomeSuccess(videoList);
    }

    @Override
    public void onHomeFailed(String msg) {
        iHomeView.onHomeFailed(msg);
    }

    @Override
    public void onNearbySuccess(VideoList videoList) {
        iHomeView.onNearbySuccess(videoList);
    }

    @Override
    public void onNearbyFailed(String msg) {
        iHomeView.onNearbyFailed(msg);
    }
}
