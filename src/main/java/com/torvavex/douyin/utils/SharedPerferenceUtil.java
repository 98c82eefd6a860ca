/*
 * Stores small app settings and cached JSON strings in one private SharedPreferences file named
 * bugu_douyin. saveData picks the typed put call from the value's runtime class, and getData picks
 * the typed get call from the default's class. Each named getter and setter is a thin wrapper over
 * a fixed key shared by the pair, so renaming the key on one side loses access to the stored
 * value.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvavex.douyin.CuckooApplication;

/**
 * 保存信息到SharedPerference
 */

public class SharedPerferenceUtil {
    private static final String fileName = "bugu_douyin";

    public static void saveData(String key, Object object) {
        // object must be non-null, because its class name picks the put call. Only Integer,
        // Boolean, String, Float and Long are written; any other type reaches apply with nothing
        // put, so nothing is stored.
        String type = object.getClass().getSimpleName();//获取object的数据类型
        SharedPreferences sharedPreferences = CuckooApplication.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        //根据不同的类型，执行不同的操作
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this call already sees the new value.
        editor.apply();
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，
     * 然后调用相对于的方法获取值
     */
    public static Object getData(String key, Object defaultObject) {
        // The default decides which typed getter runs, so a key must be read with a default of the
        // type it was saved with. For example, getInt on a key saved as a String throws
        // ClassCastException. A default of any other type is returned unchanged without reading.
        String type = defaultObject.getClass().getSimpleName(); //默认值得类型
        SharedPreferences sp = CuckooApplication.getAppContext().
                getSharedPreferences(fileName, Context.MODE_PRIVATE); //保存的文件名

        //根据保存数据的不同值类型，执行不同的方法
        if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return defaultObject;
    }

    //清除所有的数据
    public static void clear(Context context) {
        // Removes every key in the file, including the token, login sig and VIP values kept here.
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }


    /**
     * 保存过滤后通讯录列表
     */
    public static void saveContacts(String json) {
        saveData("contacts", json);
    }

    public static String getContacts() {
        // Falls back to an empty string when the key was never saved, and the same holds for the
        // other string getters.
        return (String) getData("contacts", "");
    }

    /**
     * 保存通讯录具有亲密度的用户列表
     */
    public static void saveContactsCloseUsers(String json) {
        saveData("close_users", json);
    }

    public static String getContactsCloseUsers() {
        return (String) getData("close_users", "");
    }

    /**
     * 保存Token
     */
    public static void saveToken(String token) {
        saveData("token", token);
    }

    public static String getToken() {
        // An empty string means no token was saved; the Qiniu upload helper falls back to this
        // when the in-memory user model has no token.
        return (String) getData("token", "");
    }

    /**
     * 保存SIG
     */
    public static void saveLoginSig(String sig) {
        saveData("sig", sig);
    }

    public static String getLoginSig() {
        return (String) getData("sig", "");
    }


    /**
     * 保存vipTime
     */
    public static void saveVipTime(String vipTime) {
        saveData("vip_time", vipTime);
    }

    /*
    是否展示邀请按钮
     */
    public static boolean showInviteBtn() {
        // Defaults to true, so the invite button shows until false has been saved.
        return (boolean) getData("showInviteBtn", true);
    }

    public static void setShowInviteBtn(boolean showInviteBtn) {
        saveData("showInviteBtn", showInviteBtn);
    }


    //VIP需要观看视频的数量
    public static String getvipNeedWatchvideoNumber() {
        // The count is kept as text, so callers must parse it themselves.
        return (String) getData("vipneedwatchnum", "");
    }

    public static void savevipNeedWatchvideoNumber(String json) {
        saveData("vipneedwatchnum", json);
    }

    //VIP看视频的数量
    public static String getvipWatchNumber() {
        return (String) getData("vipwatchnum", "");
    }

    public static void savevipWatchNumber(String json) {
        saveData("vipwatchnum", json);
    }

    //VIP时间
    public static String getVipTime() {
        // Shares the vip_time key with saveVipTime.
        return (String) getData("vip_time", "");
    }


    //保存搜索记录
    public static void saveSearchRecord(String json) {
        saveData("record", json);
    }

    public static String getSearchRecord() {
        return (String) getData("record", "");
    }

    //保存搜索视频
    public static void saveVideoRecord(String video) {
        saveData("video", video);
    }

    public static String getVideoRecord() {
        return (String) getData("video", "");
    }

    //保存日期
    public static void saveDay(String day) {
        saveData("day", day);
    }

    public static String getDay() {
        return (String) getData("day", "");
    }

    //是否返回前台的标识
    public static void setIsReturnForground(Boolean data) {
        saveData("isReturnForground", data);
    }

    /**
     * The stored value and the default are both Boolean, so the result is its text form,
     * "true" or "false".
     */
    public static String isReturnForground() {
        return String.valueOf(getData("isReturnForground", false));
    }

    //保存城市code
    public static void saveCityCode(int cityCode) {
        saveData("cityCode", cityCode);
    }

    public static int getCityCode() {
        // The cast unboxes the stored Integer, and 0 means no city code has been saved.
        return (int) getData("cityCode", 0);
    }

    public static void saveProvinceCode(int provinceCode) {
        saveData("provinceCode", provinceCode);
    }

    public static int getProvinceCode() {
        return (int) getData("provinceCode", 0);
    }

    /**
     * 是否选择过城市
     */
    public static void setIsSelectCity(boolean isSelectCity) {
        saveData("isSelectCity", isSelectCity);
    }

    public static boolean isSelectCity() {
        // Stays false until true has been saved through setIsSelectCity.
        return (boolean) getData("isSelectCity", false);
    }


}
