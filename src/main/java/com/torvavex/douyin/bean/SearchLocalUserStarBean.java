/*
 * Wraps a list of users, each a uid, nickname and headpic, in current_page, per_page and total
 * paging fields. objectFromData builds the object from a JSON string through Gson, and the other
 * members are plain accessors.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of local users ranked by fans (discover/local_most_fans).
 */
public class SearchLocalUserStarBean {
    private int current_page;
    private int per_page;
    private int total;
    /**
     * Stays null when the JSON lacks data.
     */
    private List<DataBean> data;

    /**
     * Creates a new Gson on each call and maps JSON keys to fields by name, so keys must match the
     * snake_case field names exactly. A null string gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static SearchLocalUserStarBean objectFromData(String str) {
        return new Gson().fromJson(str, SearchLocalUserStarBean.class);
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String uid;
        private String nickname;
        private String headpic;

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

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }
    }
}
