package com.torvavex.douyin.bean;

import com.google.gson.Gson;

/**
 * Whole reply of pay/order_add for a VIP order. pay_info is an order id (coin payment) or a URL.
 */
public class AlipayAddOrderBean {
    private DataBean data;

    public static AlipayAddOrderBean objectFromData(String str) {
        // Only data.pay_info is mapped; null or empty text gives null, and text that is not JSON
        // throws JsonSyntaxException.
        return new Gson().fromJson(str, AlipayAddOrderBean.class);
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String pay_info;

        public String getPay_info() {
            return pay_info;
        }

        public void setPay_info(String pay_info) {
            this.pay_info = pay_info;
        }
    }
}
