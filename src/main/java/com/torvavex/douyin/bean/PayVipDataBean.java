/*
 * Parses a VIP purchase payload with Gson. It holds the money and day amounts as text, is_vip and
 * vip_time as ints, and pay_vip as a list with one PayVipBean built per array element. Field names
 * serve as the JSON keys.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

public class PayVipDataBean {

    /**
     * Kept as text, so a value such as 40.00 must be parsed before any arithmetic.
     */
    private String vip_money;
    private String vip_day;
    private int is_vip;
    /**
     * An int, so a JSON number above 2,147,483,647 makes Gson throw instead of wrapping.
     */
    private int vip_time;
    /**
     * Null when the key is absent. An empty array gives an empty list.
     */
    private List<PayVipBean> pay_vip;

    public static PayVipDataBean objectFromData(String str) {

        return new Gson().fromJson(str, PayVipDataBean.class);
    }

    public String getVip_money() {
        return vip_money;
    }

    public void setVip_money(String vip_money) {
        this.vip_money = vip_money;
    }

    public String getVip_day() {
        return vip_day;
    }

    public void setVip_day(String vip_day) {
        this.vip_day = vip_day;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getVip_time() {
        return vip_time;
    }

    public void setVip_time(int vip_time) {
        this.vip_time = vip_time;
    }

    public List<PayVipBean> getPay_vip() {
        return pay_vip;
    }

    public void setPay_vip(List<PayVipBean> pay_vip) {
        this.pay_vip = pay_vip;
    }

    /**
     * One payment option. pt_id is numeric while type is text, so comparing types needs equals
     * rather than ==.
     */
    public static class PayVipBean {
        private int pt_id;
        private String type;
        private String name;
        private String icon;

        public static PayVipBean objectFromData(String str) {

            return new Gson().fromJson(str, PayVipBean.class);
        }

        public int getPt_id() {
            return pt_id;
        }

        public void setPt_id(int pt_id) {
            this.pt_id = pt_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
