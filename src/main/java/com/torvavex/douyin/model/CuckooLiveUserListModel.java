/*
 * Paged list of live-room members. The outer data holds the paging counters, and the inner data
 * holds one CuckooUserListInfoBean per member.
 */
package com.torvavex.douyin.model;

import java.util.List;

/**
 * Whole reply of live/member_list.
 */
public class CuckooLiveUserListModel {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * current_page, per_page and total stay at Java's int default of 0 when the reply leaves them
     * out, so a missing counter reads the same as a real 0.
     */
    public static class DataBeanX {
        private int current_page;
        private int per_page;
        private int total;
        /**
         * Null when the reply has no member list, so callers check it before iterating.
         */
        private List<CuckooUserListInfoBean> data;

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

        public List<CuckooUserListInfoBean> getData() {
            return data;
        }

        public void setData(List<CuckooUserListInfoBean> data) {
            this.data = data;
        }
    }
}
