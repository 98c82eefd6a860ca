/*
 * Cancel-PK message; the constructor stamps it with type code 59.
 */
package com.torvavex.douyin.lianmai.pk.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *pk被动方接收到主动方取消pk/主动方收到回应取消后操作
 *
 */
public class CustomMsgCancelPK extends ICustomMsg {

    public CustomMsgCancelPK() {
        setType(59);
    }
}
