/*
 * Gson wrapper around a list of PayTypeBean entries, filled straight from the reply text by
 * objectFromData.
 */
package com.torvavex.douyin.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * Whole reply of Shoppay/payType.
 */
public class CuckooGetPayTypeList {
    private List<PayTypeBean> data;

    /**
     * Gives null for null or empty input and throws on malformed JSON.
     */
    public static CuckooGetPayTypeList objectFromData(String str) {
        return new Gson().fromJson(str, CuckooGetPayTypeList.class);
    }

    public List<PayTypeBean> getData() {
        return data;
    }

    public void setData(List<PayTypeBean> data) {
        this.data = data;
    }
}
