/*
 * Wraps region entries in paging fields; each entry is a name, an image, and province and city
 * codes. objectFromData parses a JSON string with Gson into it, and the other members only store
 * and return values.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of recommended regions (discover/get_region_switch); region codes are ints.
 */
public class SearchRecommendBean {
    private int current_page;
    private int per_page;
    private int total;
    private List<DataBean> data;

    /**
     * Builds a fresh Gson on each call. A null input gives null, and a string that is not valid
     * JSON throws, so callers parsing server text must be ready for that exception.
     */
    public static SearchRecommendBean objectFromData(String str) {
        return new Gson().fromJson(str, SearchRecommendBean.class);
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String region_name;
        private String region_img;
        /**
         * Province and city are int codes. Gson also reads them from quoted numeric strings, but
         * non-numeric text throws during parsing. An absent code reads 0, which cannot be told
         * apart from a real 0.
         */
        private int region_province;
        private int region_city;

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getRegion_img() {
            return region_img;
        }

        public void setRegion_img(String region_img) {
            this.region_img = region_img;
        }

        public int getRegion_province() {
            return region_province;
        }

        public void setRegion_province(int region_province) {
            this.region_province = region_province;
        }

        public int getRegion_city() {
            return region_city;
        }

        public void setRegion_city(int region_city) {
            this.region_city = region_city;
        }
    }
}
