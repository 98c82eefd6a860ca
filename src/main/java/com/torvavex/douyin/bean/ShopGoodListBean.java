/*
 * Holds a total and a list of goods, each with ids, title, icon, an int price, a String count, an
 * is_shelves flag and a model id. The class only stores them and does no conversion.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * A page of shop goods. price is in cents; is_shelves 1 means the good is in my shop.
 */
public class ShopGoodListBean {
    /**
     * total is separate from data.size(), so a page may hold fewer items than total.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String gid;
        private String uid;
        private String title;
        private String icon;
        /**
         * For display, divide by 100, so 1999 becomes 19.99. Dividing with int arithmetic would
         * drop the cents and give 19, so convert to decimal first.
         */
        private int price;
        /**
         * count is a String, unlike price.
         */
        private String count;
        /**
         * An absent value reads 0, which falls in the case that is not 1.
         */
        private int is_shelves;
        private String model_id;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public int getIs_shelves() {
            return is_shelves;
        }

        public void setIs_shelves(int is_shelves) {
            this.is_shelves = is_shelves;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }
    }
}
