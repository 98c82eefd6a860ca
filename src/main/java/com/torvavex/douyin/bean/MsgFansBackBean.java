/*
 * Holds a list of user rows, parsed by objectFromData, shared by the fans list and the
 * address-book list. Each DataBean row has the server fields plus contactName, which the server
 * JSON does not fill. The device sets contactName through its setter after parsing, so the setter
 * must run before the name is shown.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data object of user/fans and user/get_address_book_list. contactName is filled in on the
 * device from the address book.
 */
public class MsgFansBackBean {
    /**
     * Null when the reply lacks data, so guard before looping.
     */
    private List<DataBean> data;

    /**
     * A new Gson per call. Keys absent from the JSON leave int fields at 0 and Strings null.
     */
    public static MsgFansBackBean objectFromData(String str) {
        return new Gson().fromJson(str, MsgFansBackBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One user row.
     */
    public static class DataBean {
        private String uid;
        private String nickname;
        private String headpic;
        private String signature;
        /**
         * An int flag. A missing key reads as 0, the same as an explicit 0.
         */
        private int is_follow;
        /**
         * Phone number as text, so leading zeros and a plus sign survive.
         */
        private String tel;
        /**
         * Null straight after parsing unless the JSON happens to carry a contactName key. It only
         * gets a value through setContactName.
         */
        private String contactName;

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

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }
    }
}
