/*
 * Stop-PK message, tagged with type code 61 by its constructor.
 */
package com.torvavex.douyin.lianmai.pk.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *主播停止/取消pk
 *
 */
public class CustomMsgStopPK extends ICustomMsg {

    public CustomMsgStopPK() {
        setType(61);
    }

}
