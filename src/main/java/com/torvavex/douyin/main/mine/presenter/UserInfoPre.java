/*
 * Callbacks that report a user-info load: the page bean on success, or failure.
 */
package com.torvavex.douyin.main.mine.presenter;

import com.torvavex.douyin.main.mine.bean.MinePageBean;

public interface UserInfoPre {
    void onGetUserInfoSuccess(MinePageBean minePageBean);
    void onGetUserInfoFailed();
}
