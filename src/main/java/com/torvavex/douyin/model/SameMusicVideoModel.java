/*
 * Reply for a music track: the outer data carries the track's cover, name and creator nickname,
 * plus a list of Video items.
 */
package com.torvavex.douyin.model;

import com.torvavex.douyin.main.homePage.bean.Video;

import java.util.List;

/**
 * Whole reply of music/hotvideo; peopel is the number of videos using the music.
 */
public class SameMusicVideoModel {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private String creation_img;
        private String creation_name;
        private String creation_nickname;
        /**
         * A string, not an int, so the count arrives as text and must be parsed before any
         * arithmetic.
         */
        private String peopel;
        /**
         * Null when the reply has no video list, so callers check it before binding rows.
         */
        private List<Video> data;

        public String getCreation_img() {
            return creation_img;
        }

        public void setCreation_img(String creation_img) {
            this.creation_img = creation_img;
        }

        public String getCreation_name() {
            return creation_name;
        }

        public void setCreation_name(String creation_name) {
            this.creation_name = creation_name;
        }

        public String getCreation_nickname() {
            return creation_nickname;
        }

        public void setCreation_nickname(String creation_nickname) {
            this.creation_nickname = creation_nickname;
        }

        public String getPeopel() {
            return peopel;
        }

        public void setPeopel(String peopel) {
            this.peopel = peopel;
        }

        public List<Video> getData() {
            return data;
        }

        public void setData(List<Video> data) {
            this.data = data;
        }
    }
}
