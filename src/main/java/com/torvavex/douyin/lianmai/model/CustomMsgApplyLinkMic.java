/*
 * Link-mic request message; the constructor fixes its type code to 13.
 */
package com.torvavex.douyin.lianmai.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *主播请求连麦/用户接收到连麦请求
 *
 */
public class CustomMsgApplyLinkMic extends ICustomMsg {

    public CustomMsgApplyLinkMic() {
        setType(13);
    }

}
