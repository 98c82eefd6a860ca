/*
 * Stop-link-mic notification; the constructor assigns type code 16.
 */
package com.torvavex.douyin.lianmai.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *通知连麦用户，主播取消连麦/取消连麦用户离开房间/主播离开房间
 *
 */
public class CustomMsgStopLinkMic extends ICustomMsg {

    public CustomMsgStopLinkMic() {
        setType(16);
    }

}
