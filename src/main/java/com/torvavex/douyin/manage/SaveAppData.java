/*
 * Keeps one shared instance that caches region data stored as JSON through JsonDataManage under
 * the APP_SAVE_DATA key. init loads any stored record at startup, saveData replaces the record and
 * refreshes the cache, and clearData removes the record and the cached city data. The five lookup
 * methods read only the cached cityData, so they return their fallback values until init has found
 * a record or saveData has run.
 */
package com.torvavex.douyin.manage;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.dao.JsonData;

/**
 * 保存服务器返回过来的数据
 */
public class SaveAppData {
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    public static SaveAppData instance = null;
    public AppData appData;
    public final static String APP_SAVE_DATA = "APP_SAVE_DATA";
    public CityDataBean.DataBean cityData;

    /**
     * True after refreshNow has cached a record; saveData reads it to decide whether an earlier
     * record must be deleted before writing.
     */
    private boolean isInit = false;


    /**
     * 获取城市基础信息
     */
    public CityDataBean.DataBean getCityData() {
        return cityData;
    }

    /**
     * 获取这个对象
     */
    public static SaveAppData getInstance() {
        if (instance == null) {
            instance = new SaveAppData();
        }
        return instance;
    }

    public static void init(CuckooApplication application) {
        LogUtils.d("登录信息初始化");
        SaveAppData.getInstance().initData(application);
    }

    private void initData(CuckooApplication application) {
        // A null result means nothing is stored under the key, which leaves isInit false and every
        // lookup on its fallback.
        JsonData jsonData = JsonDataManage.getInstance().getData(APP_SAVE_DATA);
        if (jsonData != null) {
            LogUtils.d("信息不为空进行初始化状态"+jsonData.getVal());
            refreshNow(JSON.parseObject(jsonData.getVal(), AppData.class));
        } else {
            LogUtils.d("登录信息为空");
            isInit = false;
        }
    }

    private void refreshNow(AppData appData) {
        this.appData = appData;
        // The AppData passed in must have a non-null cityDataBean, because its getData is called
        // here before isInit is set.
        this.cityData = appData.getCityDataBean().getData();
        isInit = true;
    }

    /**
     * 保存数据
     *
     * @param appDataLocal 要保存的数据
     */
    public void saveData(AppData appDataLocal) {
        // Deleting only when a record was cached keeps a single entry for the key; the new record
        // is then written with a null id.
        if (isInit) {
            JsonDataManage.getInstance().delete(APP_SAVE_DATA);
        }
        JsonData jsonData = new JsonData();
        jsonData.setId(null);
        jsonData.setKey(APP_SAVE_DATA);
        jsonData.setVal(JSON.toJSONString(appDataLocal));
        JsonDataManage.getInstance().saveData(jsonData);
        // Refreshing after the write keeps cityData in step with what was just stored.
        refreshNow(appDataLocal);
    }

    public void clearData() {
        // appData keeps its last value; clearing cityData and the flag is what sends the lookups
        // to their fallbacks.
        isInit = false;
        cityData=null;
        JsonDataManage.getInstance().delete(APP_SAVE_DATA);
        LogUtils.i("清除信息");
    }

    /**
     * 返回保存的数据
     */
    public AppData getAppData() {
        // Reads storage on every call instead of using the cache, and overwrites appData with the
        // parsed result, while cityData is left as it was.
        JsonData jsonData = JsonDataManage.getInstance().getData(APP_SAVE_DATA);
        if (jsonData == null) {
            return null;
        }
        appData = JSON.parseObject(jsonData.getVal(), AppData.class);
        return appData;
    }


    /**
     * 通过省的code返回省份
     */
    public String getProvinceName(String provinceCode) {
        if(cityData == null){
            return "未知";
        }
        String name = "未知";
        // Any exception, such as NumberFormatException for a code like "abc" or a null province
        // list, is swallowed and the result stays "未知"; for "44" the first province whose code is
        // 44 wins.
        try {
            for (CityDataBean.DataBean.ProvinceListBean listBean : cityData.getProvince_list()){
                if(Integer.parseInt(provinceCode) == listBean.getCode()) {
                    name = listBean.getName();
                    break;
                }
            }
        } catch (Exception e) {

        }
        return name;
    }

    /**
     * 通过市的code返回市的名字
     */
    public String getCityName(String cityCode) {
        if(cityData == null){
            return "未知";
        }
        String name = "未知";
        // Same scheme as the province lookup, over the city list: a bad code or a missing list
        // gives "未知".
        try {
            for (CityDataBean.DataBean.CityListBean listBean : cityData.getCity_list()){
                if(Integer.parseInt(cityCode) == listBean.getCode()) {
                    name = listBean.getName();
                    break;
                }
            }
        } catch (Exception e) {

        }
        return name;
    }


    /**
     * 通过省的名字返回省份的code
     */
    public int getProvinceCode(String provinceName) {
        if(cityData == null){
            return 0;
        }
        int code = 0;
        try {
            for (CityDataBean.DataBean.ProvinceListBean listBean : cityData.getProvince_list()){
                // Matching is by prefix, so "广东省" matches an entry named "广东"; the first match in
                // list order wins, and 0 covers no data, no match, or a null name.
                if(provinceName.startsWith(listBean.getName())) {
                    code = listBean.getCode();
                    break;
                }
            }
        } catch (Exception e) {

        }
        return code;
    }

    /**
     * 通过市的名字返回市的code
     */
    public int getCityCode(String cityName) {
        if(cityData == null){
            return 0;
        }
        int code = 0;
        try {
            // Same prefix rule over the city list, so a longer input such as a name with a suffix
            // still matches the shorter stored name.
            for (CityDataBean.DataBean.CityListBean listBean : cityData.getCity_list()){
                if(cityName.startsWith(listBean.getName())) {
                    code = listBean.getCode();
                    break;
                }
            }
        } catch (Exception e) {

        }
        return code;
    }



    /**
     * 通过区的code返回区的名字
     */
    public String getDistrictName(String districtCode) {
        // Falls back to an empty string rather than the "未知" that the province and city lookups
        // use.
        if(cityData == null){
            return "";
        }
        String name = "";
        try {
            for (CityDataBean.DataBean.CountyListBean listBean : cityData.getCounty_list()){
                if(Integer.parseInt(districtCode) == listBean.getCode()) {
                    name = listBean.getName();
                    break;
                }
            }
        } catch (Exception e) {

        }
        return name;
    }
}
