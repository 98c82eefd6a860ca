/*
 * Wraps entries of an image and a name in the same current_page, per_page and total paging fields.
 * objectFromData parses it from JSON, and the getters return the stored values unchanged.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of discover ads (discover/advertising).
 */
public class SearchMoreBean {
    private int current_page;
    private int per_page;
    private int total;
    private List<DataBean> data;

    /**
     * Gson fills the fields whose names match the JSON keys exactly and skips unknown keys.
     * Missing ints stay 0, so a total of 0 can mean either an empty result or an absent key.
     */
    public static SearchMoreBean objectFromData(String str) {
        return new Gson().fromJson(str, SearchMoreBean.class);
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * advertising_img is kept as the String received; nothing here checks that it points to a
         * usable image.
         */
        private String advertising_img;
        private String advertising_name;

        public String getAdvertising_img() {
            return advertising_img;
        }

        public void setAdvertising_img(String advertising_img) {
            this.advertising_img = advertising_img;
        }

        public String getAdvertising_name() {
            return advertising_name;
        }

        public void setAdvertising_name(String advertising_name) {
            this.advertising_name = advertising_name;
        }
    }
}
