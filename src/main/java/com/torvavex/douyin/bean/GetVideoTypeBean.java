/*
 * Represents a reply whose data object wraps a list of video types, so callers go through
 * getData().getList() before reaching entries. Each ListBean pairs a video_type_id and a type_name
 * with seven int flags. No field is checked or converted, so objects and lists stay null and ints
 * stay 0 when the reply leaves them out.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Whole reply of videotype/get_video_type and videotype/get_user_video_type.
 */
public class GetVideoTypeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either level can be null, so check both getData() and getList() before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One video type. Its is_* fields are plain ints, so test them against the exact values
         * the reply sends; a missing flag reads as 0, the same as an explicit 0.
         */
        public static class ListBean {
            private int video_type_id;
            private String type_name;
            /**
             * The flags from is_type through is_user_permissions are independent. Setting one
             * never changes another, so any combination a reply carries is kept as it is.
             */
            private int is_type;
            private int is_navigation;
            private int is_shop;
            private int is_tel;
            private int is_website;
            private int is_vip_release;
            private int is_user_permissions;

            public int getVideo_type_id() {
                return video_type_id;
            }

            public void setVideo_type_id(int video_type_id) {
                this.video_type_id = video_type_id;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public int getIs_type() {
                return is_type;
            }

            public void setIs_type(int is_type) {
                this.is_type = is_type;
            }

            public int getIs_navigation() {
                return is_navigation;
            }

            public void setIs_navigation(int is_navigation) {
                this.is_navigation = is_navigation;
            }

            public int getIs_shop() {
                return is_shop;
            }

            public void setIs_shop(int is_shop) {
                this.is_shop = is_shop;
            }

            public int getIs_tel() {
                return is_tel;
            }

            public void setIs_tel(int is_tel) {
                this.is_tel = is_tel;
            }

            public int getIs_website() {
                return is_website;
            }

            public void setIs_website(int is_website) {
                this.is_website = is_website;
            }

            public int getIs_vip_release() {
                return is_vip_release;
            }

            public void setIs_vip_release(int is_vip_release) {
                this.is_vip_release = is_vip_release;
            }

            public int getIs_user_permissions() {
                return is_user_permissions;
            }

            public void setIs_user_permissions(int is_user_permissions) {
                this.is_user_permissions = is_user_permissions;
            }
        }
    }
}
