/*
 * Wraps one OrderInfoBean under data; getData() returns null until setData or binding fills it.
 */
package com.torvavex.douyin.bean;

/**
 * Whole reply of Shoporder/getOrderInfo.
 */
public class GetOrderInfoBean {
    private OrderInfoBean data;

    public OrderInfoBean getData() {
        return data;
    }

    public void setData(OrderInfoBean data) {
        this.data = data;
    }
}
