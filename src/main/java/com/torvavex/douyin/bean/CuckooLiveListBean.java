/*
 * Carries what a screen needs to show and join one live room: ids, title and images, the host's
 * name and city, two stream addresses, a fee, a key, several int flags and a nested notice.
 * Passing it whole between screens works only because every field is a String, an int or the
 * Serializable GongGaoData. No serialVersionUID is declared, so Java derives one from the class
 * shape, and adding or removing a field changes it.
 */
package com.torvavex.douyin.bean;

import java.io.Serializable;

/**
 * A live room as returned by live/get_live_info; handed to the player screens in an Intent.
 */
public class CuckooLiveListBean implements Serializable {
    private String lid;
    private String user_id;
    private String group_id;
    private String title;
    private String live_image;
    private String head_image;
    private String nickname;
    private String city;
    /**
     * The room has two stream address fields; which one gets played is the caller's choice, and
     * each is null when its key is absent from the reply.
     */
    private String play_url;
    private String play_rtmp;
    /**
     * live_fee is a plain int with no unit stated; 0 is also what a missing key gives, so it
     * cannot show whether the field was sent.
     */
    private int live_fee;
    /**
     * public_key is kept as received text; nothing in this class checks or decodes it.
     */
    private String public_key;
    private int live_in;
    /**
     * live_notice is null when the reply has no notice object, so callers check it before reading
     * the notice text.
     */
    private GongGaoData live_notice;
    private String ad_img;
    private int guard_count;
    /**
     * is_guard, is_admin and is_bidden are ints here, while GongGaoData keeps its own is_admin as
     * a String, so the two flags cannot be compared directly.
     */
    private int is_guard;
    private int is_admin;
    private int is_bidden;

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLive_image() {
        return live_image;
    }

    public void setLive_image(String live_image) {
        this.live_image = live_image;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getPlay_rtmp() {
        return play_rtmp;
    }

    public void setPlay_rtmp(String play_rtmp) {
        this.play_rtmp = play_rtmp;
    }

    public int getLive_fee() {
        return live_fee;
    }

    public void setLive_fee(int live_fee) {
        this.live_fee = live_fee;
    }

    public String getPublic_key() {
        return public_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public int getLive_in() {
        return live_in;
    }

    public void setLive_in(int live_in) {
        this.live_in = live_in;
    }

    public GongGaoData getLive_notice() {
        return live_notice;
    }

    public void setLive_notice(GongGaoData live_notice) {
        this.live_notice = live_notice;
    }

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public int getGuard_count() {
        return guard_count;
    }

    public void setGuard_count(int guard_count) {
        this.guard_count = guard_count;
    }

    public int getIs_guard() {
        return is_guard;
    }

    public void setIs_guard(int is_guard) {
        this.is_guard = is_guard;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_bidden() {
        return is_bidden;
    }

    public void setIs_bidden(int is_bidden) {
        this.is_bidden = is_bidden;
    }

    /**
     * The room notice and who posted it.
     */
    public static class GongGaoData implements Serializable {
        /**
         * Must stay Serializable because the outer bean holds it as a field; a non-serializable
         * field here would make writing the outer object throw NotSerializableException.
         */
        private String notice;
        private String uid;
        private String nickname;
        /**
         * level_img and level_name describe the poster's level as sent; both stay null when
         * absent.
         */
        private String level_img;
        private String level_name;
        private String is_admin;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLevel_img() {
            return level_img;
        }

        public void setLevel_img(String level_img) {
            this.level_img = level_img;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(String is_admin) {
            this.is_admin = is_admin;
        }
    }
}
