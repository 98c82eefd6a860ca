/*
 * Holds the Video items of the follow-list reply; getData returns null when the reply carries no
 * list.
 */
package com.torvavex.douyin.model;

import com.torvavex.douyin.main.homePage.bean.Video;

import java.util.List;

/**
 * The data object of video/follow_list.
 */
public class CuckooRequestGetTabAttentionList {
    private List<Video> data;

    public List<Video> getData() {
        return data;
    }

    public void setData(List<Video> data) {
        this.data = data;
    }
}
