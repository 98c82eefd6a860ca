/*
 * Carries one end-of-live summary under data: show, vote, goods and order counts as strings, plus
 * a duration as an int. Values are stored as received with no parsing.
 */
package com.torvavex.douyin.bean;

/**
 * Whole reply of live/stop: the anchor's end-of-live statistics. live_time is in seconds.
 */
public class JsonRequestLiveEndPush {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * These count fields are strings, so they can be shown directly but need parsing before
         * any arithmetic.
         */
        private String show_num;
        private String vote_number;
        /**
         * Split the seconds with integer division: 3725 gives 3725 / 3600 = 1 hour, (3725 % 3600)
         * / 60 = 2 minutes and 3725 % 60 = 5 seconds.
         */
        private int live_time;
        private String goods_number;
        private String orderno_number;

        public String getShow_num() {
            return show_num;
        }

        public void setShow_num(String show_num) {
            this.show_num = show_num;
        }

        public String getVote_number() {
            return vote_number;
        }

        public void setVote_number(String vote_number) {
            this.vote_number = vote_number;
        }

        public int getLive_time() {
            return live_time;
        }

        public void setLive_time(int live_time) {
            this.live_time = live_time;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getOrderno_number() {
            return orderno_number;
        }

        public void setOrderno_number(String orderno_number) {
            this.orderno_number = orderno_number;
        }
    }
}
