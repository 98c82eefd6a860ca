/*
 * Gson model of a reply whose data field is a list of amount presets; objectFromData turns the raw
 * JSON text into it in one call.
 */
package com.torvavex.douyin.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * Whole reply of live/get_red_bag: red-packet amount presets.
 */
public class CuckooGetLiveRedPacketList {
    private List<DataBean> data;

    /**
     * A new Gson is made on each call; malformed JSON makes fromJson throw, and null or empty
     * input gives null.
     */
    public static CuckooGetLiveRedPacketList objectFromData(String str) {
        return new Gson().fromJson(str, CuckooGetLiveRedPacketList.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text, so callers parse it before doing any arithmetic.
         */
        private String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
