/*
 * Turns a JSON array of cash-out records into beans through Gson; each record has a time, an
 * amount kept as text and a status code.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data object of alipay/get_alipay_list. status 0 is pending, 1 done.
 */
public class CashAlipayListBean {
    private List<DataBean> data;

    public static CashAlipayListBean objectFromData(String str) {
        return new Gson().fromJson(str, CashAlipayListBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * addtime is unix seconds in an int; a Date needs milliseconds, so convert with addtime *
         * 1000L to stay in long arithmetic.
         */
        private int addtime;
        /**
         * new_money stays a String, so any sum or comparison needs parsing first, e.g. new
         * BigDecimal("12.50").
         */
        private String new_money;
        private int status;

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public String getNew_money() {
            return new_money;
        }

        public void setNew_money(String new_money) {
            this.new_money = new_money;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
