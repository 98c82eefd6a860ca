/*
 * Holds a list of id and title pairs under one data field, read through getData() and then each
 * entry's getters, with no checks or conversion.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Whole reply of page/get_live_type.
 */
public class GetLiveTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry; an omitted id reads as 0 and an omitted title as null.
     */
    public static class DataBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
