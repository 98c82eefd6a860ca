/*
 * Holds live search results as a list under data, each with an image and a title; with no parse
 * factory, callers fill it, and a missing data key leaves the list null.
 */
package com.torvavex.douyin.bean;

import java.util.List;

public class DiscoverLiveSearchListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String img;
        private String title;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
