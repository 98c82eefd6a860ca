/*
 * Maps a list of blocked users from a JSON string into beans through Gson, which fills each field
 * by matching its name to a JSON key, so renaming a field leaves it unset.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data object of black/lists.
 */
public class BlackListBean {
    private List<DataBean> data;

    /**
     * Builds a fresh Gson per call; malformed JSON throws JsonSyntaxException, and null or empty
     * input yields null rather than an empty bean.
     */
    public static BlackListBean objectFromData(String str) {
        return new Gson().fromJson(str, BlackListBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int uid;
        private String nickname;
        private String headpic;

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
    }
}
