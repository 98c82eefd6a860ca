/*
 * Gives access to the stored app config and to the current user. The config is parsed once from
 * the JSON under "SAVE_CONFIG_INFO_KEY" and then cached, while the user is read from SaveData on
 * every call.
 */
package com.torvavex.douyin.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.JsonDataManage;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooInitInfoModel;

public class CuckooModelUtils {
    private static UserInfoBean userInfoBean;
    private static CuckooInitInfoModel cuckooInitInfoModel;

    public static CuckooInitInfoModel getInitInfoModel() {

        // After the first parse, later changes to the stored config are not seen by this method.
        if (cuckooInitInfoModel == null) {
            cuckooInitInfoModel = JSON.parseObject(JsonDataManage.getInstance().getData("SAVE_CONFIG_INFO_KEY").getVal(), CuckooInitInfoModel.class);
        }
        return cuckooInitInfoModel;
    }

    public static UserInfoBean getUserInfoModel() {
        // The user is re-read on each call, so the result reflects logins and logouts made through
        // SaveData.
        userInfoBean= SaveData.getInstance().getUserInfo();
        return userInfoBean;
    }

    public static void deleteUserInfoModel() {
        SaveData.getInstance().clearData();
        userInfoBean= null;
    }
    public static boolean isLogin(){
        // Counts as logged in only when a user record and a non-empty token are both stored.
        if (SaveData.getInstance().getUserInfo() == null || TextUtils.isEmpty(SaveData.getInstance().getToken())) {
            return false;
        }
        return true;
    }



}
