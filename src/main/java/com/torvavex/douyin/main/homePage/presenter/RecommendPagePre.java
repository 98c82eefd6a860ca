/*
 * Callback that receives either the recommended feed as a VideoList or a failure message.
 */
package com.torvavex.douyin.main.homePage.presenter;

import com.torvavex.douyin.main.homePage.bean.VideoList;

public interface RecommendPagePre {
    void onHomeSuccess(VideoList videoList);

    void onHomeFailed(String msg);
}
