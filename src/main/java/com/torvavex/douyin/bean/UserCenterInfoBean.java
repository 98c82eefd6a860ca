/*
 * Holds one profile as flat fields with getters and setters and no logic: identity, counts, follow
 * and shop details, and several flags. Counts are Strings while flags and ids are ints, so using a
 * count as a number needs parsing first. Nothing in the class checks ranges or converts between
 * forms; callers decide what each value means.
 */
package com.torvavex.douyin.bean;

/**
 * A user's profile as seen by others (userinfo/info). is_follow: 1 not following, 2 mutual,
 * 3 following; birthday "0000-00-00" means unset; city 0 means none.
 */
public class UserCenterInfoBean {
    /**
     * uid is an int here, while SearchLocalUserStarBean and ShareDialogBean keep uid as a String,
     * so comparing across them needs a conversion such as String.valueOf(uid).
     */
    private int uid;
    private String nickname;
    private String headpic;
    private String signature;
    /**
     * Check for the unset marker before parsing this as a date, since month 00 and day 00 are not
     * valid calendar values.
     */
    private String birthday;
    private String sex;
    /**
     * city is an int code, so "none" and a missing key both read 0 and look alike.
     */
    private int city;
    private int is_vip;
    /**
     * Any int outside the listed values, including 0 when the key is absent, matches none of them,
     * so a switch on it needs a default branch.
     */
    private int is_follow;
    /**
     * The four counts are Strings; Integer.parseInt on them throws NumberFormatException for empty
     * or non-numeric text.
     */
    private String follow_count;
    private String fans_count;
    private String like_count;
    private String video_sum;
    private String like_sum;
    /**
     * is_shop is an int flag, and the shop logo, title and count after it are Strings. sid is an
     * int here, though ShopBean.ShopInfoBean keeps sid as a String.
     */
    private int is_shop;
    private String shop_log;
    private String shop_title;
    private String shop_sum;
    private int sid;
    private int is_black;
    /**
     * has_admin, isAdmin and isPhsher are Strings, not booleans, so a check must compare text with
     * equals; a missing key gives null.
     */
    private String has_admin;
    private String isAdmin;
    private String isPhsher;
    private String lid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getVideo_sum() {
        return video_sum;
    }

    public void setVideo_sum(String video_sum) {
        this.video_sum = video_sum;
    }

    public String getLike_sum() {
        return like_sum;
    }

    public void setLike_sum(String like_sum) {
        this.like_sum = like_sum;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public String getShop_log() {
        return shop_log;
    }

    public void setShop_log(String shop_log) {
        this.shop_log = shop_log;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getShop_sum() {
        return shop_sum;
    }

    public void setShop_sum(String shop_sum) {
        this.shop_sum = shop_sum;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public String getHas_admin() {
        return has_admin;
    }

    public void setHas_admin(String has_admin) {
        this.has_admin = has_admin;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getIsPhsher() {
        return isPhsher;
    }

    public void setIsPhsher(String isPhsher) {
        this.isPhsher = isPhsher;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }
}
