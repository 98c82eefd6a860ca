/*
 * Callbacks through which a presenter reports whether saving the profile succeeded.
 */
package com.torvavex.douyin.main.mine.view;

import com.torvavex.douyin.login.userBean.UserInfoBean;

/**
 * 保存用户资料 的View层
 */

public interface SaveProfileViewInterface {
    void onSaveProfileSuccess(UserInfoBean userInfoBean);

    void onSaveProfileFailed();
}
