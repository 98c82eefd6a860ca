/*
 * Holds the downline member list under data, each member with avatar, nickname, username and join
 * time; it has no parse factory, so callers deserialize it.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Community (downline) list.
 */
public class CommunityTableBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String headpic;
        private String nickname;
        private String username;
        /**
         * addtime is unix seconds in an int; multiply as long, addtime * 1000L, before building a
         * Date, since addtime * 1000 overflows int for any present-day time.
         */
        private int addtime;

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }
    }
}
