/*
 * Holds the list of music categories, parsed by objectFromData, one DataBean per category. The id
 * is an int, while the title and icon are text.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data object of music/typelist.
 */
public class MusicType {
    private List<DataBean> data;

    /**
     * Malformed JSON throws JsonSyntaxException, and a missing data key leaves the list null.
     */
    public static MusicType objectFromData(String str) {
        return new Gson().fromJson(str, MusicType.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category, listing id, title and icon.
     */
    public static class DataBean {
        /**
         * An int. It reads 0 when the reply omits it, so 0 cannot be told apart from a missing id.
         */
        private int mt_id;
        private String mt_title;
        private String mt_icon;

        public int getMt_id() {
            return mt_id;
        }

        public void setMt_id(int mt_id) {
            this.mt_id = mt_id;
        }

        public String getMt_title() {
            return mt_title;
        }

        public void setMt_title(String mt_title) {
            this.mt_title = mt_title;
        }

        public String getMt_icon() {
            return mt_icon;
        }

        public void setMt_icon(String mt_icon) {
            this.mt_icon = mt_icon;
        }
    }
}
