package com.torvavex.douyin.manage;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.dao.JsonData;
import com.torvavex.douyin.login.userBean.UserInfoBean;

/**
 * The signed-in user, kept in memory and stored through JsonDataManage so it survives a restart.
 * getUserInfo returns the same object until the next saveData or clearData, so callers change it
 * and then save it.
 */
public class SaveData {
    public static SaveData instance = null;
    public final static String USER_SAVE_DATA = "USER_SAVE_DATA";

    private UserInfoBean userInfo;
    private JsonDataManage store;

    /**
     * The user is read from the store once, and again only if the store changes.
     */
    public static SaveData getInstance() {
        JsonDataManage current = JsonDataManage.getInstance();
        // A new store (new application context) loads the user again instead of keeping the old
        // object.
        if (instance == null || instance.store != current) {
            instance = new SaveData();
            instance.load(current);
        }
        return instance;
    }

    private void load(JsonDataManage store) {
        this.store = store;
        JsonData jsonData = store.getData(USER_SAVE_DATA);
        if (jsonData != null) {
            // Only the newest stored row is parsed. With no row, userInfo stays null and nobody is
            // signed in.
            userInfo = JSON.parseObject(jsonData.getVal(), UserInfoBean.class);
        }
    }

    /**
     * Replaces the stored user with this one.
     */
    public void saveData(UserInfoBean bean) {
        // Deleting first keeps the key at one row; the insert below then always becomes the
        // newest.
        JsonDataManage.getInstance().delete(USER_SAVE_DATA);
        JsonData jsonData = new JsonData();
        // A null id makes saveData insert a new row rather than replace one.
        jsonData.setId(null);
        jsonData.setKey(USER_SAVE_DATA);
        jsonData.setVal(JSON.toJSONString(bean));
        JsonDataManage.getInstance().saveData(jsonData);
        // Keeps the caller's bean itself, so later changes to it show through getUserInfo until
        // saved again.
        userInfo = bean;
    }

    public void clearData() {
        userInfo = null;
        JsonDataManage.getInstance().delete(USER_SAVE_DATA);
    }

    /**
     * Null when nobody is signed in.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * The signed-in user's token, empty when nobody is signed in.
     */
    public String getToken() {
        // "" covers both no user and a user without a token.
        return userInfo == null || userInfo.getToken() == null ? "" : userInfo.getToken();
    }

    /**
     * The signed-in user's uid, empty when nobody is signed in.
     */
    public String getId() {
        return userInfo == null || userInfo.getUid() == null ? "" : userInfo.getUid();
    }
}
