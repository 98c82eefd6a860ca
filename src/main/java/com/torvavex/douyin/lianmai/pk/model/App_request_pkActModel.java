package com.torvavex.douyin.lianmai.pk.model;

/**
 * Reply of Livepk/request_pk, parsed from the whole body: data.pk_id names the pending PK that the
 * request message then carries to the other anchor.
 */
public class App_request_pkActModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String pk_id;

        public String getPk_id() {
            return pk_id;
        }

        public void setPk_id(String pk_id) {
            this.pk_id = pk_id;
        }
    }
}
