/*
 * Parses the wallet spending history from JSON with Gson into rows holding a time, an amount kept
 * as text and an int style code.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data object of wallet/get_wallet_consumption.
 */
public class ConsumeRecordBean {
    private List<DataBean> data;

    public static ConsumeRecordBean objectFromData(String str) {
        return new Gson().fromJson(str, ConsumeRecordBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Unix seconds in an int; convert with addtime * 1000L to get milliseconds without
         * overflow.
         */
        private int addtime;
        private String consumption;
        /**
         * The meaning of each style value is not given here; a missing key leaves 0, so 0 cannot
         * be told apart from an absent field.
         */
        private int style;

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public String getConsumption() {
            return consumption;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }
}
