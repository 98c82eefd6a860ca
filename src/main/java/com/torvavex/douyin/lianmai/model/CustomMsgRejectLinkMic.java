package com.torvavex.douyin.lianmai.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *主播拒绝连麦申请，msg为拒绝原因
 *
 */
public class CustomMsgRejectLinkMic extends ICustomMsg {

    public CustomMsgRejectLinkMic() {
        // Type 15 answers an apply (13) with a rejection; the reason travels in msg.
        setType(15);
    }

}
