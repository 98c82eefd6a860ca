/*
 * Holds users in two levels: data is a list of groups, and each group's own data is a list of
 * users with id, nickname, avatar and signature. Reading every user means looping over both lists,
 * e.g. data.get(0).getData().get(1) is the second user of the first group.
 */
package com.torvavex.douyin.bean;

import java.util.List;

public class FollowAndFriendsBean {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Unlike the rows of the follows and fans page, these users carry no is_follow state.
         */
        public static class DataBean {
            private String uid;
            private String nickname;
            private String headpic;
            private String signature;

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
        }
    }
}
