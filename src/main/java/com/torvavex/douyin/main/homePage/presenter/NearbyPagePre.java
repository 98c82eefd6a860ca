/*
 * Callback that receives either the nearby VideoList or an error message.
 */
package com.torvavex.douyin.main.homePage.presenter;

import com.torvavex.douyin.main.homePage.bean.VideoList;

public interface NearbyPagePre {
    void onNearbySuccess(VideoList videoList);

    void onNearbyFailed(String msg);
}
