package com.torvavex.douyin.lianmai.pk.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *主播向另一个主播发起pk请求
 *
 */
public class CustomMsgRequestPK extends ICustomMsg {

    /**
     * The pending PK created by Livepk/request_pk.
     */
    private String pkid;

    public CustomMsgRequestPK() {
        // Type 55 asks another anchor for a PK; the answer is 56 (accept) or 57 (reject).
        setType(55);
    }

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }
}
