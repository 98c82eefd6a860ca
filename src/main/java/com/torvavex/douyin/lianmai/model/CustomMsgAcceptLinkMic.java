package com.torvavex.douyin.lianmai.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *主播接受连麦申请，通知申请的用户
 *
 */
public class CustomMsgAcceptLinkMic extends ICustomMsg {

    public CustomMsgAcceptLinkMic() {
        // Type 14 answers an apply (13) with acceptance.
        setType(14);
    }

}
