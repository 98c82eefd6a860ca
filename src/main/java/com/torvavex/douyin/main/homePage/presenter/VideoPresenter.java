/*
 * Handles liking and unliking a single video. It forwards the video id to HomeModel with itself as
 * the LikeVideoPre callback, and it relays both outcomes unchanged to VideoViewInterface. Add and
 * delete report through the same two methods, so the view is not told which action finished.
 */
package com.torvavex.douyin.main.homePage.presenter;

import com.torvavex.douyin.main.homePage.model.HomeModel;
import com.torvavex.douyin.main.homePage.view.VideoViewInterface;

public class VideoPresenter implements LikeVideoPre {

    private VideoViewInterface videoViewInterface;
    private HomeModel homeModel;

    public VideoPresenter(VideoViewInterface videoViewInterface) {
        this.videoViewInterface = videoViewInterface;
        homeModel = new HomeModel();
    }

    /**
     * 点赞
     *
     * @param vid 视频id
     */
    public void addLike(String vid) {
        homeModel.addLike(vid, this);
    }

    /**
     * 取消点赞
     *
     * @param vid 视频id
     */
    public void delLike(String vid) {
        homeModel.delLike(vid, this);
    }

    @Override
    public void onChangeLikeSuccess() {
        videoViewInterface.onChangeLikeSuccess();
    }

    @Override
    public void onChangeLikeFailed(String msg) {
        videoViewInterface.onChangeLikeFailed(msg);
    }
}
