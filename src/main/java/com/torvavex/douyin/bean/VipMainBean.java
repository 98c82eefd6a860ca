/*
 * Parses the VIP main payload with Gson into top-level account values and two lists. Each
 * slideshow array element becomes a SlideshowBean, and each vip_rules element becomes a
 * VipRulesBean. Field names are the JSON keys. A JSON number bound to a String field arrives as
 * its text, so is_vip 4 becomes "4".
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * vip_money : 400
 * vip_day : 30
 * is_vip : 4
 * vip_time : 20190611192155
 * slideshow : [{"plug_ad_id":"1","plug_ad_pic":"","plug_ad_url":""}]
 * vip_rules : [{"member_vip_rules_id":"4","vip_name":"普通会员","vip_center":"1","vip_icon":"","money":"0","vip_see_sum":"1","vip_see_day":"0","vip_share_day":"0"},{"vip_name":"铜牌会员","vip_center":"2","vip_icon":"","money":"40000","vip_see_sum":"2"}]
 */

public class VipMainBean {

    /**
     * vip_money and vip_day are strings, so parse them before doing arithmetic on them.
     */
    private String vip_money;
    private String vip_day;
    /**
     * is_vip is text here, so compare it with equals, for example "4".equals(getIs_vip()).
     */
    private String is_vip;
    /**
     * Held as a long because the sample value above has fourteen digits. That is far beyond an
     * int's 2,147,483,647 and would make Gson throw, while a long reaches about 9.2 × 10^18.
     */
    private long vip_time;
    /**
     * Null if the key is absent. An empty array gives an empty list.
     */
    private List<SlideshowBean> slideshow;
    /**
     * The sample's second tier lacks member_vip_rules_id, vip_see_day and vip_share_day, so those
     * fields stay null on that entry. Code walking the tiers must handle null field by field.
     */
    private List<VipRulesBean> vip_rules;

    public static VipMainBean objectFromData(String str) {
        return new Gson().fromJson(str, VipMainBean.class);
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

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public long getVip_time() {
        return vip_time;
    }

    public void setVip_time(long vip_time) {
        this.vip_time = vip_time;
    }

    public List<SlideshowBean> getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(List<SlideshowBean> slideshow) {
        this.slideshow = slideshow;
    }

    public List<VipRulesBean> getVip_rules() {
        return vip_rules;
    }

    public void setVip_rules(List<VipRulesBean> vip_rules) {
        this.vip_rules = vip_rules;
    }

    /**
     * One slideshow entry, with its id, picture and link all kept as text.
     */
    public static class SlideshowBean {
        /**
         * plug_ad_id : 1
         * plug_ad_pic :
         * plug_ad_url :
         */

        private String plug_ad_id;
        private String plug_ad_pic;
        private String plug_ad_url;

        /**
         * Parses a single entry on its own. The outer objectFromData already builds these entries
         * while it parses the list.
         */
        public static SlideshowBean objectFromData(String str) {
            return new Gson().fromJson(str, SlideshowBean.class);
        }

        public String getPlug_ad_pic() {
            return plug_ad_pic;
        }

        public void setPlug_ad_pic(String plug_ad_pic) {
            this.plug_ad_pic = plug_ad_pic;
        }

        public String getPlug_ad_id() {
            return plug_ad_id;
        }

        public void setPlug_ad_id(String plug_ad_id) {
            this.plug_ad_id = plug_ad_id;
        }

        public String getPlug_ad_url() {
            return plug_ad_url;
        }

        public void setPlug_ad_url(String plug_ad_url) {
            this.plug_ad_url = plug_ad_url;
        }
    }

    /**
     * One membership tier. Every field is text, including money and the see and share counts.
     */
    public static class VipRulesBean {
        /**
         * member_vip_rules_id : 4
         * vip_name : 普通会员
         * vip_center : 1
         * vip_icon :
         * money : 0
         * vip_see_sum : 1
         * vip_see_day : 0
         * vip_share_day : 0
         */

        private String member_vip_rules_id;
        private String vip_name;
        private String vip_center;
        private String vip_icon;
        /**
         * money is text, so tiers sorted as strings misorder: "40000" sorts before "5". Parse
         * before ordering or comparing tiers.
         */
        private String money;
        private String vip_see_sum;
        private String vip_see_day;
        private String vip_share_day;

        /**
         * Creates a new Gson on each call. Null input gives null, and malformed JSON throws
         * JsonSyntaxException.
         */
        public static VipRulesBean objectFromData(String str) {
            return new Gson().fromJson(str, VipRulesBean.class);
        }

        public String getMember_vip_rules_id() {
            return member_vip_rules_id;
        }

        public void setMember_vip_rules_id(String member_vip_rules_id) {
            this.member_vip_rules_id = member_vip_rules_id;
        }

        public String getVip_name() {
            return vip_name;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }

        public String getVip_center() {
            return vip_center;
        }

        public void setVip_center(String vip_center) {
            this.vip_center = vip_center;
        }

        public String getVip_icon() {
            return vip_icon;
        }

        public void setVip_icon(String vip_icon) {
            this.vip_icon = vip_icon;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getVip_see_sum() {
            return vip_see_sum;
        }

        public void setVip_see_sum(String vip_see_sum) {
            this.vip_see_sum = vip_see_sum;
        }

        public String getVip_see_day() {
            return vip_see_day;
        }

        public void setVip_see_day(String vip_see_day) {
            this.vip_see_day = vip_see_day;
        }

        public String getVip_share_day() {
            return vip_share_day;
        }

        public void setVip_share_day(String vip_share_day) {
            this.vip_share_day = vip_share_day;
        }
    }
}
