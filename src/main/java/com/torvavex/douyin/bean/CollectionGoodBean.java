/*
 * Parses one page of a user's favourites from JSON with Gson; each entry holds an item id, title,
 * icon, price and a count, beside the paging counters.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of favourite goods, spots or hotels (Shopuser/getMyFavorite). price is in cents.
 */
public class CollectionGoodBean {
    private int current_page;
    private int per_page;
    private int total;
    private List<DataBean> data;

    public static CollectionGoodBean objectFromData(String str) {
        return new Gson().fromJson(str, CollectionGoodBean.class);
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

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

    /**
     * One favourite row; a single shape serves every kind of favourite, so nothing in a row tells
     * which kind it is.
     */
    public static class DataBean {
        private String gid;
        private String title;
        private String icon;
        /**
         * price is whole cents, so 1999 displays as 19.99 through price / 100.0 or BigDecimal,
         * whereas integer price / 100 truncates to 19.
         */
        private int price;
        /**
         * count is text, unlike price, and a missing key leaves it null rather than zero.
         */
        private String count;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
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
    }
}
