/*
 * Parses one page of follows, fans or friends from JSON with Gson; one shape serves all three, so
 * nothing in a row tells which list it came from.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of follows, fans or friends. is_follow: 1 not following, 2 mutual, 3 following.
 */
public class FoolowAndFansListBean {
    /**
     * With per_page 20 and total 41 there are 3 pages, the last holding a single row.
     */
    private int current_page;
    private int per_page;
    private int total;
    private List<DataBean> data;

    public static FoolowAndFansListBean objectFromData(String str) {
        return new Gson().fromJson(str, FoolowAndFansListBean.class);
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

    /**
     * One person; uid is text, so compare ids with equals, not ==.
     */
    public static class DataBean {
        private String uid;
        private String nickname;
        private String headpic;
        private String signature;
        /**
         * An absent key leaves 0, outside the three codes; after a follow or unfollow the caller
         * must set the new code itself, since nothing here recomputes it.
         */
        private int is_follow;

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

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
