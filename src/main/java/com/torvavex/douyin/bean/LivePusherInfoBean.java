/*
 * Carries the list of other live anchors, one DataBean per anchor. It has no parse method of its
 * own, so it is filled by whatever maps the reply's data object onto these field names.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * The data object of Liveconnect/live_list: other anchors that are live.
 */
public class LivePusherInfoBean {
    /**
     * Null rather than empty when the reply lacks the key, so callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One anchor. Every field, including the ids, is a String.
     */
    public static class DataBean {
        private String user_id;
        private String room_id;
        private String nickname;
        private String headpic;
        /**
         * Held as a String, so a check on its value must compare text, not a number.
         */
        private String is_lianmai;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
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

        public String getIs_lianmai() {
            return is_lianmai;
        }

        public void setIs_lianmai(String is_lianmai) {
            this.is_lianmai = is_lianmai;
        }
    }
}
