/*
 * Mirrors the reply in two levels: the outer data object holds a DataBeanX, whose own data list
 * holds the DataBean rows. Reaching a row takes getData().getData(), and either level may be null
 * when the reply omits it. There is no parse method here.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Whole reply of message/get_my_atlists.
 */
public class MsgAtMeListBean {
    /**
     * The outer wrapper. It is null when the reply has no data key, which makes a chained
     * getData().getData() throw.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * The inner wrapper. Its list is the actual rows.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One entry naming the user, their text and the video it concerns.
         */
        public static class DataBean {
            private String uid;
            private String nickname;
            private String headpic;
            private String content;
            /**
             * Kept as the reply's String, so any ordering or formatting by time needs a parse
             * first.
             */
            private String createtime;
            private String img;
            /**
             * The only int field here. It defaults to 0 when absent, so 0 cannot be told apart
             * from a missing video id.
             */
            private int vid;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getVid() {
                return vid;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }
        }
    }
}
