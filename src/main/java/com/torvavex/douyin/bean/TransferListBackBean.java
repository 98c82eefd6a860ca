/*
 * Holds a list of transfer records, each an int addtime, a String amount, an int status and a
 * name. objectFromData fills it from a JSON string with Gson.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data object of bank/transfer_list. status 0 pending, 1 done.
 */
public class TransferListBackBean {
    private List<DataBean> data;

    public static TransferListBackBean objectFromData(String str) {
        return new Gson().fromJson(str, TransferListBackBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * addtime is an int, so a value above 2147483647 does not fit and Gson throws while
         * parsing.
         */
        private int addtime;
        /**
         * money is text, so sums need parsing first, for example to BigDecimal to avoid
         * floating-point rounding.
         */
        private String money;
        private int status;
        private String transfer_name;

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTransfer_name() {
            return transfer_name;
        }

        public void setTransfer_name(String transfer_name) {
            this.transfer_name = transfer_name;
        }
    }
}
