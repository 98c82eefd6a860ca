/*
 * Maps a reply whose data holds two parts: a paged list of ranking entries and a single user_info
 * block. ListBean carries current_page, per_page and total alongside the page's entries, so a
 * caller can tell whether more pages remain. Totals and uid are strings while is_follow and sex
 * are ints, and nothing here parses or checks any of them.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Whole reply of live/get_contribution: one page of the room ranking plus the user's own entry.
 */
public class JsonRequestRankNew {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * list and user_info are independent; either can be null while the other is filled, so
         * check each one.
         */
        private ListBean list;
        private UserInfoBean user_info;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public static class ListBean {
            /**
             * Paging values come straight from the reply. With per_page 20 and total 45 there are
             * (45 + 20 - 1) / 20 = 3 pages, and another page follows while current_page * per_page
             * < total, for example 2 * 20 = 40 < 45.
             */
            private int current_page;
            private int per_page;
            private int total;
            /**
             * Holds the entries of this page only; with the numbers above, page 3 would hold 45 -
             * 40 = 5 entries.
             */
            private List<DataBean> data;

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
             * is_follow is 1 when the user follows this entry.
             */
            public static class DataBean {
                /**
                 * uid is a String here, unlike the int uid of JsonRequestRank entries, so compare
                 * it with equals().
                 */
                private String uid;
                private String nickname;
                private String headpic;
                private String level_img;
                private String level_name;
                /**
                 * total is text, so parse it before ranking entries; as strings, "900" sorts after
                 * "1000".
                 */
                private String total;
                /**
                 * Test with == 1; a reply missing the key reads as 0 and is treated like any value
                 * other than 1.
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

                public String getLevel_img() {
                    return level_img;
                }

                public void setLevel_img(String level_img) {
                    this.level_img = level_img;
                }

                public String getLevel_name() {
                    return level_name;
                }

                public void setLevel_name(String level_name) {
                    this.level_name = level_name;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public int getIs_follow() {
                    return is_follow;
                }

                public void setIs_follow(int is_follow) {
                    this.is_follow = is_follow;
                }
            }
        }

        /**
         * The user's own summary: avatar, nickname, sex as an int and total as a string, with no
         * rank position field.
         */
        public static class UserInfoBean {
            private String avatar;
            private String nickname;
            private int sex;
            private String total;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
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
