package com.torvavex.douyin.model;

/**
 * Holds the state of one live room as seen by a viewer, per its comments: fan count, whether the
 * viewer follows, remaining mute time, admin and shop flags, and current and peak online counts.
 * It has only getters and setters and no logic. Counts and the admin and shop flags are strings
 * while the follow flag and mute time are ints, so callers must parse the strings before doing
 * arithmetic.
 */
public class CuckooEnterLiveRoomModel {

    //粉丝数量
    private String fans_count;
    //是否关注
    private int is_follow;
    //剩余禁言时间
    private int banned_time;
    private String has_admin;
    private String is_shop;
    //在线人数
    private String count;
    //最高在线人数
    private String total_num;

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public String getHas_admin() {
        return has_admin;
    }

    public void setHas_admin(String has_admin) {
        this.has_admin = has_admin;
    }

    public int getBanned_time() {
        return banned_time;
    }

    public void setBanned_time(int banned_time) {
        this.banned_time = banned_time;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
