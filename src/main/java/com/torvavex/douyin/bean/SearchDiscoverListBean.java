/*
 * Holds discover entries with getters and setters only. Each ListsBean pairs a title and a count
 * with an is_music int and the Video list shown under it. No method here checks or converts any
 * value.
 */
package com.torvavex.douyin.bean;

import com.torvavex.douyin.main.homePage.bean.Video;

import java.util.List;

/**
 * Discover lists: each entry is a topic or a music with its videos.
 */
public class SearchDiscoverListBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {
        private String title;
        /**
         * count is a String, so any arithmetic on it needs parsing first and fails on non-numeric
         * text.
         */
        private String count;
        /**
         * An int flag that reads 0 when it was never set.
         */
        private int is_music;
        private List<Video> videolist;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public int getIs_music() {
            return is_music;
        }

        public void setIs_music(int is_music) {
            this.is_music = is_music;
        }

        public List<Video> getVideolist() {
            return videolist;
        }

        public void setVideolist(List<Video> videolist) {
            this.videolist = videolist;
        }
    }
}
