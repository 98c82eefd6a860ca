/*
 * Callback contract for delivering the result of a user-info request.
 */
package com.torvavex.douyin.main.mine.view;

import com.torvavex.douyin.main.mine.bean.MinePageBean;

public interface MinePageViewInterface {

    void onGetUserInfoSuccess(MinePageBean bean);

    void onGetUserInfoFailed();
}
