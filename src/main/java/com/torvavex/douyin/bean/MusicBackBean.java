/*
 * Holds a list of Music entries parsed from the reply by objectFromData.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data object of the music list calls.
 */
public class MusicBackBean {
    private List<Music> data;

    /**
     * Returns null for a null string. A missing data key leaves the list null.
     */
    public static MusicBackBean objectFromData(String str) {
        return new Gson().fromJson(str, MusicBackBean.class);
    }

    public List<Music> getData() {
        return data;
    }

    public void setData(List<Music> data) {
        this.data = data;
    }
}
