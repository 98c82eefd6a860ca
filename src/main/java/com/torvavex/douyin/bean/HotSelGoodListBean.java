/*
 * Holds a list of goods entries under data, each with title, icon, price, count, commission_coin
 * and type, read through plain getters and setters with no conversion.
 */
package com.torvavex.douyin.bean;

import java.util.List;

public class HotSelGoodListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String icon;
        /**
         * price and commission_coin are ints while count is a String, so only count needs parsing
         * before arithmetic; a missing int key reads as 0.
         */
        private int price;
        private String count;
        private int commission_coin;
        /**
         * type is kept as a raw int, and this class assigns no meaning to its values.
         */
        private int type;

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

        public int getCommission_coin() {
            return commission_coin;
        }

        public void setCommission_coin(int commission_coin) {
            this.commission_coin = commission_coin;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
