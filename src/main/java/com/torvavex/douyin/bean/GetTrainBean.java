/*
 * Holds one video's vid, img and title in a single data object, read through getData() with no
 * checks.
 */
package com.torvavex.douyin.bean;

/**
 * Whole reply of video/get_train: the featured video.
 */
public class GetTrainBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * vid is an int, so a missing key reads as 0 and cannot be told apart from a real id of 0.
         */
        private int vid;
        private String img;
        private String title;

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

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
