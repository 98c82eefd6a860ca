/*
 * Holds one page of live-cart goods, built by objectFromData from a JSON string whose keys match
 * the field names. The page counters and the GoodModel list are read back through the getters.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of goods on (or addable to) the live cart.
 */
public class LiveGoodListBean {
    private int current_page;
    private int per_page;
    private int total;
    private List<GoodModel> data;

    /**
     * Builds a new Gson for each call. Malformed JSON throws JsonSyntaxException, and a null
     * string returns null. Keys missing from the JSON leave the ints at 0 and data null, so
     * callers must null-check getData().
     */
    public static LiveGoodListBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveGoodListBean.class);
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

    public List<GoodModel> getData() {
        return data;
    }

    public void setData(List<GoodModel> data) {
        this.data = data;
    }
}
