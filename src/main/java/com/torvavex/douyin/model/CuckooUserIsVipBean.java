/*
 * A reply with a VIP flag and a remaining count inside data, both plain ints.
 */
package com.torvavex.douyin.model;

/**
 * Whole reply of wallet/get_is_vip; vip_sum is the number of posts left.
 */
public class CuckooUserIsVipBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int flag rather than a boolean; it is 0 when the reply leaves it out.
         */
        private int is_vip;
        /**
         * Also 0 when the field is missing, which reads the same as no posts left.
         */
        private int vip_sum;

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getVip_sum() {
            return vip_sum;
        }

        public void setVip_sum(int vip_sum) {
            this.vip_sum = vip_sum;
        }
    }
}
