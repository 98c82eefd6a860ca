/*
 * Callbacks that report a profile save's outcome: user info on success, or failure.
 */
package com.torvavex.douyin.main.mine.presenter;

import com.torvavex.douyin.login.userBean.UserInfoBean;

public interface SaveProfilePre {
    void onSaveProfileSuccess(UserInfoBean info);
    void onSaveProfileFailed();
}
