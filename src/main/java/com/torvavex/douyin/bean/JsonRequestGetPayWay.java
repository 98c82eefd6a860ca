/*
 * Wraps the payment-menu list from a reply. The data list stays null until it is parsed or set.
 */
package com.torvavex.douyin.bean;

import java.util.List;

public class JsonRequestGetPayWay {
    private List<PayMenuModel> data;

    public List<PayMenuModel> getData() {
        return data;
    }

    public void setData(List<PayMenuModel> data) {
        this.data = data;
    }
}
