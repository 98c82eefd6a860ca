/*
 * Describes one shop's part of an order: a cart_list of goods, each an id, a good id, an sa_id and
 * a quantity, plus a MarkBean carrying the remark. The outer and both nested classes implement
 * Serializable, so the whole object graph can be written by Java serialization.
 */
package com.torvavex.douyin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods of one shop in an order being placed, with the buyer's remark for that shop.
 */
public class ShoppingBuyGoodBean implements Serializable {
    /**
     * List is an interface, so Java serialization succeeds only if the concrete list assigned here
     * is serializable, as ArrayList is.
     */
    private List<GoodsBean> cart_list;
    private MarkBean mark;

    public List<GoodsBean> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<GoodsBean> cart_list) {
        this.cart_list = cart_list;
    }

    public MarkBean getMark() {
        return mark;
    }

    public void setMark(MarkBean mark) {
        this.mark = mark;
    }

    public static class GoodsBean implements Serializable {
        private String id;
        private String gid;
        private String sa_id;
        /**
         * num is an int quantity; an absent value reads 0.
         */
        private int num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getSa_id() {
            return sa_id;
        }

        public void setSa_id(String sa_id) {
            this.sa_id = sa_id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    public static class MarkBean implements Serializable {
        /**
         * MarkBean's only field; a null mark or a null remark means none was set.
         */
        private String user_remark;

        public String getUser_remark() {
            return user_remark;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }
    }
}
