/*
 * Holds the recommended-user reply, parsed by objectFromData: a flag plus a list of ListBean
 * users. The list sits under the key list, not data.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data object of follow/user_recommended. is_tel 1 means matched from the contacts.
 */
public class MsgContactUserBean {
    /**
     * An int, so it defaults to 0 when the reply omits it.
     */
    private int is_tel;
    /**
     * Bound from the list key. It is null when absent, not empty.
     */
    private List<ListBean> list;

    /**
     * Malformed JSON throws JsonSyntaxException, and a null string returns null.
     */
    public static MsgContactUserBean objectFromData(String str) {
        return new Gson().fromJson(str, MsgContactUserBean.class);
    }

    public int getIs_tel() {
        return is_tel;
    }

    public void setIs_tel(int is_tel) {
        this.is_tel = is_tel;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One suggested user, with id, name and avatar.
     */
    public static class ListBean {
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
