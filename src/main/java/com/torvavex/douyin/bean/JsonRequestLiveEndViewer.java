/*
 * Wraps two string totals, total_diamonds and goods_number, under one data object, stored as
 * received.
 */
package com.torvavex.douyin.bean;

/**
 * Whole reply of live/member_exit, shown in the viewer's end dialog.
 */
public class JsonRequestLiveEndViewer {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both fields are strings, so they can be shown as they are but need parsing before any
         * sum; either is null if the reply omits it.
         */
        private String total_diamonds;
        private String goods_number;

        public String getTotal_diamonds() {
            return total_diamonds;
        }

        public void setTotal_diamonds(String total_diamonds) {
            this.total_diamonds = total_diamonds;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }
    }
}
