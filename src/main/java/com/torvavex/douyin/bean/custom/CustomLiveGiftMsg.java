/*
 * Wraps one SendGiftInfoBean in a custom message, taking the shared fields from ICustomMsg; info
 * stays null until set.
 */
package com.torvavex.douyin.bean.custom;

import com.torvavex.douyin.bean.SendGiftInfoBean;

//自定义 礼物消息
public class CustomLiveGiftMsg extends ICustomMsg {
    private SendGiftInfoBean info;

    public SendGiftInfoBean getInfo() {
        return info;
    }

    public void setInfo(SendGiftInfoBean info) {
        this.info = info;
    }
}
