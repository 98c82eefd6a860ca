/*
 * Holds the refund detail reply: the data object wraps a single DataBean with the order, goods and
 * refund fields. It has no parse method. Money arrives as an int and the time as an already
 * formatted String.
 */
package com.torvavex.douyin.bean;

/**
 * Whole reply of Shoporder/getRefundInfo. money is in cents.
 */
public class RedrawBackInfoBean {
    /**
     * Null when the reply omits data, so check it before calling getData() on the result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One refund record.
     */
    public static class DataBean {
        private String order_id;
        /**
         * An int code read by the caller. A missing key gives 0.
         */
        private int status;
        private String goods_icon;
        private String goods_title;
        private String attr_name;
        /**
         * Divide by 100 for display, as with orders: 2500 shows as 25.00. Dividing as int drops
         * the fraction.
         */
        private int money;
        /**
         * Quantity as text, so parse it before computing.
         */
        private String number;
        /**
         * A phone number kept as text.
         */
        private String tel;
        private String reason;
        /**
         * Already formatted text, shown as it is with no parsing needed.
         */
        private String time_format;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGoods_icon() {
            return goods_icon;
        }

        public void setGoods_icon(String goods_icon) {
            this.goods_icon = goods_icon;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getTime_format() {
            return time_format;
        }

        public void setTime_format(String time_format) {
            this.time_format = time_format;
        }
    }
}
