/*
 * Wraps a list of goods in a Serializable holder. The list starts empty, so getData returns a
 * non-null list until setData passes null.
 */
package com.torvavex.douyin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendOrderBean implements Serializable {


    private List<ShoppingBuyGoodBean> data = new ArrayList<>();

    public List<ShoppingBuyGoodBean> getData() {
        return data;
    }

    public void setData(List<ShoppingBuyGoodBean> data) {
        this.data = data;
    }
}
