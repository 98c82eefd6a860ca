/*
 * Accept-PK message: type code 56 is set on construction, and pk_id identifies which PK is
 * accepted.
 */
package com.torvavex.douyin.lianmai.pk.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *同意pk
 *
 */
public class CustomMsgAcceptPK extends ICustomMsg {

    private String pk_id;

    public CustomMsgAcceptPK() {
        setType(56);
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }
}
