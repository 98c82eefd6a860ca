/*
 * Maps a reply nested two levels deep: the outer data is a DataBeanX whose own data field holds
 * the ranked entries, so callers read getData().getData(). Each entry carries a uid, nickname,
 * headpic and a total kept as text.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Whole reply of user/get_contribution (global contribution ranking).
 */
public class JsonRequestRank {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Null when absent, so check the result of both getData() calls before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * uid is an int here but a String in JsonRequestRankNew's entries, so code that moves
             * ids between the two must convert them.
             */
            private int uid;
            private String nickname;
            private String headpic;
            private String total;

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

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }
    }
}
