/*
 * Models a settings response in which status and msg form an envelope around data. Per the sample
 * above, each field of data holds a switch as the text on or off. Values are read and written only
 * through getters and setters, since nothing here parses or checks them. Test a switch by string
 * comparison, for example "on".equals(getIs_comment()), which also copes with a null field when
 * its key was absent.
 */
package com.torvavex.douyin.bean;

public class OptionStateBean {


    /**
     * status : 1
     * data : {"is_comment":"on","is_follow":"off","is_at":"off","is_recom_user":"on","is_recom_video":"on","pirvate_user":"off","who_private":"off","who_comment":"off","account_protection":"off"}
     * msg : 成功
     */

    private int status;
    /**
     * Null when the response has no data object, so check it before reading any switch.
     */
    private DataBean data;
    /**
     * Readable status text. The numeric outcome is in status, which is 1 in the sample.
     */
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
     * The field names match the JSON keys one to one. A mapper that binds by field name needs them
     * spelled exactly as here, pirvate_user included. The outer sample lacks thumbs_up,
     * is_private, is_follow_live, is_follow_video, is_disturb and is_recom_book, so for such a
     * response those fields stay null.
     */
    public static class DataBean {
        /**
         * thumbs_up : on
         * is_comment : on
         * is_follow : off
         * is_at : off
         * is_private : off
         * is_recom_user : on
         * is_recom_video : on
         * pirvate_user : off
         * who_private : off
         * who_comment : off
         * account_protection : off
         * is_follow_live : on
         * is_follow_video : on
         * is_disturb : on
         * is_recom_book : on
         */

        private String thumbs_up;
        /**
         * Holds on or off as text, not a boolean, so a value such as true or 1 would match neither
         * string.
         */
        private String is_comment;
        /**
         * 关注我
         */
        private String is_follow;
        /**
         * 有人@我
         */
        private String is_at;
        /**
         * is_private appears in the key list above but not in the outer sample, so it can be null.
         */
        private String is_private;
        // 系统推荐用户到首页
        private String is_recom_user;
        // 系统推荐视频
        private String is_recom_video;
        // 私聊非关注用户
        private String pirvate_user;
        // 允许谁私信
        private String who_private;
        // 允许谁评论
        private String who_comment;
        //账号保护
        private String account_protection;
        /**
         * 直播关注
         */
        private String is_follow_live;
        /**
         * 关注视频关注
         */
        private String is_follow_video;
        /**
         * Like every switch here, this holds null, on or off. Testing with "on".equals(...) treats
         * null as off.
         */
        private String is_disturb;
        /**
         * Has getter and setter like the rest, and nothing links it to any other switch. Setting
         * one field never changes another.
         */
        private String is_recom_book;

        public String getThumbs_up() {
            return thumbs_up;
        }

        public void setThumbs_up(String thumbs_up) {
            this.thumbs_up = thumbs_up;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getIs_at() {
            return is_at;
        }

        public void setIs_at(String is_at) {
            this.is_at = is_at;
        }

        public String getIs_private() {
            return is_private;
        }

        public void setIs_private(String is_private) {
            this.is_private = is_private;
        }

        public String getIs_follow_live() {
            return is_follow_live;
        }

        public void setIs_follow_live(String is_follow_live) {
            this.is_follow_live = is_follow_live;
        }

        public String getIs_follow_video() {
            return is_follow_video;
        }

        public void setIs_follow_video(String is_follow_video) {
            this.is_follow_video = is_follow_video;
        }

        public String getIs_recom_user() {
            return is_recom_user;
        }

        public void setIs_recom_user(String is_recom_user) {
            this.is_recom_user = is_recom_user;
        }

        public String getIs_recom_video() {
            return is_recom_video;
        }

        public void setIs_recom_video(String is_recom_video) {
            this.is_recom_video = is_recom_video;
        }

        public String getIs_disturb() {
            return is_disturb;
        }

        public void setIs_disturb(String is_disturb) {
            this.is_disturb = is_disturb;
        }

        public String getPirvate_user() {
            return pirvate_user;
        }

        public void setPirvate_user(String pirvate_user) {
            this.pirvate_user = pirvate_user;
        }

        public String getIs_recom_book() {
            return is_recom_book;
        }

        public void setIs_recom_book(String is_recom_book) {
            this.is_recom_book = is_recom_book;
        }

        public String getWho_private() {
            return who_private;
        }

        public void setWho_private(String who_private) {
            this.who_private = who_private;
        }

        public String getWho_comment() {
            return who_comment;
        }

        public void setWho_comment(String who_comment) {
            this.who_comment = who_comment;
        }

        public String getAccount_protection() {
            return account_protection;
        }

        public void setAccount_protection(String account_protection) {
            this.account_protection = account_protection;
        }
    }
}
