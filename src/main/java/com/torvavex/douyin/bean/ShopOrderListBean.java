/*
 * Wraps OrderInfoBean items in current_page, per_page and total paging fields. objectFromData
 * parses a JSON string with Gson, and the other members are plain accessors.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of orders (shoporder/shopOrderList, userorder/userOrderList).
 */
public class ShopOrderListBean {
    private int current_page;
    private int per_page;
    private int total;
    private List<OrderInfoBean> data;

    /**
     * Gson maps the nested objects into OrderInfoBean by field name as well. A renamed key in
     * either class breaks that mapping without an error and leaves fields null or 0.
     */
    public static ShopOrderListBean objectFromData(String str) {
        return new Gson().fromJson(str, ShopOrderListBean.class);
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrderInfoBean> getData() {
        return data;
    }

    public void setData(List<OrderInfoBean> data) {
        this.data = data;
    }
}
