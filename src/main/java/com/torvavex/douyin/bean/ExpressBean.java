/*
 * Holds the courier list under data, each entry with a String id and a display name; it has no
 * parse factory, so callers deserialize it, and both fields stay null when their keys are absent.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Whole reply of shoporder/getExpressList.
 */
public class ExpressBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
