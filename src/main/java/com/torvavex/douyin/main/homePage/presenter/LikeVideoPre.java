/*
 * Callback for like and unlike requests; both share these two methods.
 */
package com.torvavex.douyin.main.homePage.presenter;

public interface LikeVideoPre {
    void onChangeLikeSuccess();

    void onChangeLikeFailed(String msg);
}
