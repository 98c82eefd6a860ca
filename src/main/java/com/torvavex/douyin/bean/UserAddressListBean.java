/*
 * Wraps a list of UserExpressAddressBean entries, filled by objectFromData through Gson, which
 * maps each element by field name.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Whole reply of Shop/addressList.
 */
public class UserAddressListBean {
    private List<UserExpressAddressBean> data;

    public static UserAddressListBean objectFromData(String str) {
        return new Gson().fromJson(str, UserAddressListBean.class);
    }

    public List<UserExpressAddressBean> getData() {
        return data;
    }

    public void setData(List<UserExpressAddressBean> data) {
        this.data = data;
    }
}
