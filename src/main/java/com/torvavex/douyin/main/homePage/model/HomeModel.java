/*
 * Issues the home screen's network requests and reports each outcome to a callback interface that
 * the caller passes in. The recommended feed goes through CuckooApiUtils with a StringCallback and
 * is parsed here into a VideoList. Likes, unlikes and the nearby feed go through
 * OkGoUtils.postByJson, which hands back an already typed result or an error message. The token is
 * read from CuckooModelUtils.getUserInfoModel() each time a request starts, so a login change
 * affects only later calls. Each method returns at once, and its result arrives later through the
 * callback.
 */
package com.torvavex.douyin.main.homePage.model;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.EmptyBean;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.main.homePage.presenter.LikeVideoPre;
import com.torvavex.douyin.main.homePage.presenter.NearbyPagePre;
import com.torvavex.douyin.main.homePage.presenter.RecommendPagePre;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class HomeModel {


    /**
     * 获取推荐页数据
     *
     * @param page         页码
     * @param iHomePre 获取视频列表成功失败回调
     */
    public void getHomeVideoList(final int page, final RecommendPagePre iHomePre) {
        CuckooApiUtils.requestGetVideoList(page, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Logs the raw body at error level under the tag videoInfo before any parsing,
                // including bodies that turn out to be unusable.
                Log.e("videoInfo", response.body());
                // getResult returns null, after showing the server's message, when the body is not
                // a usable result; iHomePre is then told of the failure.
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    // Parses the string extracted by getResult, not the raw body, into a
                    // VideoList.
                    VideoList mVideoList = JSON.parseObject(result, VideoList.class);
                    iHomePre.onHomeSuccess(mVideoList);
                } else {
                    // The raw response body, not an extracted message, is passed on as the failure
                    // text.
                    iHomePre.onHomeFailed(response.body());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the user sees a toast and iHomePre is told of the failure.
                super.onError(response);
                ToastUtil.showLongToast(response.message());
                iHomePre.onHomeFailed(response.message());
            }
        });
    }

    /**
     * 点赞
     *
     * @param vid             视频id
     * @param likeVideoPre 点赞回调
     */
    public void addLike(String vid, final LikeVideoPre likeVideoPre) {
        // Like and unlike send the same JSON shape, the video id plus the current token, and
        // differ only in endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vid", vid);
        params.put("token", CuckooModelUtils.getUserInfoModel().getToken());
        // EmptyBean is the expected response type, so a success carries no data and only confirms
        // the change.
        OkGoUtils.postByJson("https://app.example/api/like/add", this, params, EmptyBean.class, new ReqCallBack<EmptyBean>() {
            @Override
            public void onReqSuccess(EmptyBean result) {
                likeVideoPre.onChangeLikeSuccess();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
                // The message is both toasted and forwarded, so the view receives text the user
                // has already seen.
                likeVideoPre.onChangeLikeFailed(errorMsg);
            }
        });
    }

    /**
     * 取消点赞
     *
     * @param vid             视频id
     * @param likeVideoPre 点赞回调
     */
    public void delLike(String vid, final LikeVideoPre likeVideoPre) {
        // Success and failure reach the same LikeVideoPre methods as addLike, so the callback
        // cannot tell which of the two requests finished.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vid", vid);
        params.put("token", CuckooModelUtils.getUserInfoModel().getToken());
        OkGoUtils.postByJson("https://app.example/api/like/del", this, params, EmptyBean.class, new ReqCallBack<EmptyBean>() {
            @Override
            public void onReqSuccess(EmptyBean result) {
                likeVideoPre.onChangeLikeSuccess();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
                likeVideoPre.onChangeLikeFailed(errorMsg);
            }
        });
    }

    /**
     * 获取附近视频
     *
     * @param page         页码
     * @param lng          经度
     * @param lat          纬度
     * @param nearbyPagePre 获取视频列表成功失败回调
     */
    public void getNearbyList(int page, String lng, String lat,final NearbyPagePre nearbyPagePre) {
        // Unlike the other requests, no token is sent; page goes in as a number while the
        // coordinates stay the strings the caller gave.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("lng", lng);
        params.put("lat", lat);
        // postByJson maps the response straight to VideoList, so there is no getResult step here,
        // unlike getHomeVideoList.
        OkGoUtils.postByJson("https://app.example/api/video/nearby", this, params, VideoList.class, new ReqCallBack<VideoList>() {
            @Override
            public void onReqSuccess(VideoList result) {
                nearbyPagePre.onNearbySuccess(result);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A toast is shown and the failure goes to the presenter.
                ToastUtil.showLongToast(errorMsg);
                nearbyPagePre.onNearbyFailed(errorMsg);
            }
        });
    }
}
