/*
 * Holds a user's counters, a shop flag and level details as plain fields, with getters and setters
 * only and no logic or checks.
 */
package com.torvavex.douyin.bean;

public class SelfUserInfoBean {

    /**
     * The counts are 32-bit ints, so no value past 2,147,483,647 fits. A fresh instance reports 0
     * for every count until it is set.
     */
    private int like_count;
    private int follow_count;
    private int fans_count;
    private int like_sum;
    private int live_sum;
    private int video_sum;
    /**
     * is_shop is an int flag rather than a boolean, so tests compare it against a number.
     */
    private int is_shop;
    private String remark;
    private String level_name;
    /**
     * day_level_num and experience are ints, while level_name and level_img are text. Nothing ties
     * them together here, so setting one does not update the others.
     */
    private int day_level_num;
    private int experience;
    private String level_img;

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getLike_sum() {
        return like_sum;
    }

    public void setLike_sum(int like_sum) {
        this.like_sum = like_sum;
    }

    public int getLive_sum() {
        return live_sum;
    }

    public void setLive_sum(int live_sum) {
        this.live_sum = live_sum;
    }

    public int getVideo_sum() {
        return video_sum;
    }

    public void setVideo_sum(int video_sum) {
        this.video_sum = video_sum;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getDay_level_num() {
        return day_level_num;
    }

    public void setDay_level_num(int day_level_num) {
        this.day_level_num = day_level_num;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }
}
