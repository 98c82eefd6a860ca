/*
 * Holds a list of withdrawal entries whose addtime, amount and status are all Strings, unlike the
 * int addtime and status in the transfer and wallet beans. objectFromData parses JSON with Gson.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data object of alipay/get_alipay_list as shown in the withdraw history. status "0" is pending.
 */
public class WithdrawHistoryBean {
    private List<DataBean> data;

    public static WithdrawHistoryBean objectFromData(String str) {
        return new Gson().fromJson(str, WithdrawHistoryBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * addtime arrives as a String in whatever form the JSON gives, so parse it before using it
         * as a time.
         */
        private String addtime;
        private String new_money;
        /**
         * Compare with "0".equals(status) rather than ==; that form also handles a null status
         * without throwing.
         */
        private String status;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getNew_money() {
            return new_money;
        }

        public void setNew_money(String new_money) {
            this.new_money = new_money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
