/*
 * Parses one reply into an object that carries a single coin string.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

/**
 * Whole reply of page/get_pay_guard; coin is the new balance.
 */
public class LiveBuyGuardBean {
    private DataBean data;

    /**
     * Builds a new Gson on each call and binds keys to fields by name. It returns null for null
     * input and throws JsonSyntaxException on malformed JSON.
     */
    public static LiveBuyGuardBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveBuyGuardBean.class);
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String coin;

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }
}
