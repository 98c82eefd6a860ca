/*
 * Parses the VIP purchase reply from JSON with Gson, exposing its status, message and a nested
 * object that holds the expiry.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

/**
 * Whole reply of pay/vip_coin_check; data carries the new VIP expiry (unix seconds).
 */
public class BuyVipBackBean {
    private int status;
    private String msg;
    private DataBean data;

    public static BuyVipBackBean objectFromData(String str) {
        return new Gson().fromJson(str, BuyVipBackBean.class);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * vip_time is a signed int, so it holds unix seconds only up to 2147483647; convert to
         * milliseconds as vip_time * 1000L, because vip_time * 1000 overflows int.
         */
        private int vip_time;

        public int getVip_time() {
            return vip_time;
        }

        public void setVip_time(int vip_time) {
            this.vip_time = vip_time;
        }
    }
}
