/*
 * Guard prompt message, marked with type code 71 on construction.
 */
package com.torvavex.douyin.lianmai.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *提示开通守护
 *
 */
public class CustomMsgBuyGuard extends ICustomMsg {

    public CustomMsgBuyGuard() {
        setType(71);
    }

}
