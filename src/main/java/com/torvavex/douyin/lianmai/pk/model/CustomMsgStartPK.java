package com.torvavex.douyin.lianmai.pk.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *pk开始，通知直播间的观众
 *
 */
public class CustomMsgStartPK extends ICustomMsg {

    private DataBean data;

    public CustomMsgStartPK() {
        // Type 58 goes to the whole room once both anchors agreed on a PK.
        setType(58);
    }

    /**
     * data.user_id is the anchor whose PK is shown (Livepk/request_get_pk_info answers the other
     * side's stream for it). A message sent without data stands for its sender's own PK, so the
     * sender's uid is used then.
     */
    public DataBean getData() {
        if (data == null) {
            data = new DataBean();
            if (getSender() != null) {
                data.setUser_id(getSender().getUid());
            }
        }
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
