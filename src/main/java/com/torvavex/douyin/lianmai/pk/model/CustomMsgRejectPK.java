package com.torvavex.douyin.lianmai.pk.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *拒绝pk，msg为拒绝原因
 *
 */
public class CustomMsgRejectPK extends ICustomMsg {

    public CustomMsgRejectPK() {
        // Type 57 answers a PK request (55) with a rejection.
        setType(57);
    }
}
