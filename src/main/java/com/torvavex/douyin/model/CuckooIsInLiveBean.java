package com.torvavex.douyin.model;

/**
 * Whole reply of live/is_user_live; an empty lid means the user is not live.
 */
public class CuckooIsInLiveBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Empty or null when the user is not live.
         */
        private String lid;

        public String getLid() {
            return lid;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }
    }
}
