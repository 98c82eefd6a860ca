package com.torvavex.douyin.main.homePage.bean;

import java.util.List;

/**
 * One page of live rooms.
 */
public class LiveList {
    private int current_page;
    private int per_page;
    private int total;
    private List<LiveModel> data;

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

    public List<LiveModel> getData() {
        return data;
    }

    public void setData(List<LiveModel> data) {
        this.data = data;
    }
}
