/*
 * Parses one page of videos from JSON with Gson into the paging counters and a list of Video
 * items, whose fields Gson fills by their own names.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;
import com.torvavex.douyin.main.homePage.bean.Video;

import java.util.List;

/**
 * One page of videos (discover/video, discover/local_video).
 */
public class DiscoverVideoBackBean {
    private int current_page;
    private int per_page;
    private int total;
    /**
     * data is null, not empty, when the key is missing, so check it before appending a page to a
     * list.
     */
    private List<Video> data;

    public static DiscoverVideoBackBean objectFromData(String str) {
        return new Gson().fromJson(str, DiscoverVideoBackBean.class);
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

    public List<Video> getData() {
        return data;
    }

    public void setData(List<Video> data) {
        this.data = data;
    }
}
