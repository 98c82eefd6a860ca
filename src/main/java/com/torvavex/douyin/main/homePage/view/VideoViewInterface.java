/*
 * Callback contract reporting whether a request to change like state succeeded or failed.
 */
package com.torvavex.douyin.main.homePage.view;

public interface VideoViewInterface {
    void onChangeLikeSuccess();

    void onChangeLikeFailed(String error);
}
