/*
 * Holds a list of refund reasons, each an id and a display name, with plain getters and setters
 * and no logic; data stays null until it is set.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Whole reply of userorder/getReasonRefund.
 */
public class RedrawBackReasonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is a String, so compare it with equals rather than ==.
         */
        private String id;
        private String reason_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReason_name() {
            return reason_name;
        }

        public void setReason_name(String reason_name) {
            this.reason_name = reason_name;
        }
    }
}
