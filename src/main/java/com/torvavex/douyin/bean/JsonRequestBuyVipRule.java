/*
 * Describes the reply for buying VIP. It carries an int status and a message around a data block.
 * That block holds the current user's VIP state, the payment types on offer and a list of VIP
 * rules. The nested classes have no parsing code of their own. Whoever parses the reply fills them
 * by matching JSON keys to field names, so the underscored spellings must stay as they are.
 */
package com.torvavex.douyin.bean;

import com.torvavex.douyin.model.PayTypeBean;

import java.util.List;

public class JsonRequestBuyVipRule {
    /**
     * An int, so it reads as 0 when the reply omits it. The meaning of each value is decided by
     * the caller, not here.
     */
    private int status;
    /**
     * Null if the reply has no data object. getUser, getVip_rules and getPay_type_list can be
     * reached only after a null check.
     */
    private DataBean data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the user state with the two lists. Neither list has an initializer, so each stays
     * null rather than empty when its key is missing.
     */
    public static class DataBean {
        private UserBean user;
        /**
         * Holds PayTypeBean elements, so each entry is parsed with that type's own fields.
         */
        private List<PayTypeBean> pay_type_list;
        private List<VipRulesBean> vip_rules;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<VipRulesBean> getVip_rules() {
            return vip_rules;
        }

        public void setVip_rules(List<VipRulesBean> vip_rules) {
            this.vip_rules = vip_rules;
        }

        public List<PayTypeBean> getPay_type_list() {
            return pay_type_list;
        }

        public void setPay_type_list(List<PayTypeBean> pay_type_list) {
            this.pay_type_list = pay_type_list;
        }

        /**
         * The user's VIP state as four ints. Each one defaults to 0 when absent, so a reply
         * lacking is_vip reads the same as an explicit 0.
         */
        public static class UserBean {
            private int is_vip;
            private int vip_id;
            private int vip_sum;
            private int vip_time;

            public int getVip_time() {
                return vip_time;
            }

            public void setVip_time(int vip_time) {
                this.vip_time = vip_time;
            }

            public int getVip_id() {
                return vip_id;
            }

            public void setVip_id(int vip_id) {
                this.vip_id = vip_id;
            }

            public int getVip_sum() {
                return vip_sum;
            }

            public void setVip_sum(int vip_sum) {
                this.vip_sum = vip_sum;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }
        }

        /**
         * One purchasable VIP option. The priced fields money, vip_day and vip_sum are ints, so a
         * fractional value in the JSON cannot be kept here.
         */
        public static class VipRulesBean {
            private int member_vip_rules_id;
            private String vip_name;
            private int money;
            private int vip_day;
            private int vip_sum;
            private int status;
            private String member_vip_rules_cid;
            private int member_vip_rules_order;
            /**
             * A selection flag that starts as false. It changes only through setSelect or a JSON
             * key named isSelect.
             */
            private boolean isSelect;

            /**
             * The accessors drop the is and Select spelling of the field, so isSelect() and
             * setSelect() both work on isSelect.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getMember_vip_rules_id() {
                return member_vip_rules_id;
            }

            public void setMember_vip_rules_id(int member_vip_rules_id) {
                this.member_vip_rules_id = member_vip_rules_id;
            }

            public String getVip_name() {
                return vip_name;
            }

            public void setVip_name(String vip_name) {
                this.vip_name = vip_name;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getVip_day() {
                return vip_day;
            }

            public void setVip_day(int vip_day) {
                this.vip_day = vip_day;
            }

            public int getVip_sum() {
                return vip_sum;
            }

            public void setVip_sum(int vip_sum) {
                this.vip_sum = vip_sum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMember_vip_rules_cid() {
                return member_vip_rules_cid;
            }

            public void setMember_vip_rules_cid(String member_vip_rules_cid) {
                this.member_vip_rules_cid = member_vip_rules_cid;
            }

            public int getMember_vip_rules_order() {
                return member_vip_rules_order;
            }

            public void setMember_vip_rules_order(int member_vip_rules_order) {
                this.member_vip_rules_order = member_vip_rules_order;
            }
        }
    }
}
