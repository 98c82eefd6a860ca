/*
 * Holds the region data that SaveAppData turns into JSON, stores under one key and parses back on
 * load.
 */
package com.torvavex.douyin.manage;

import com.torvavex.douyin.bean.CityDataBean;

/**
 * 保存在文件里的数据
 */
public class AppData {
    //地区
    private CityDataBean cityDataBean;

    public CityDataBean getCityDataBean() {
        return cityDataBean;
    }

    public void setCityDataBean(CityDataBean cityDataBean) {
        this.cityDataBean = cityDataBean;
    }
}
