package com.torvavex.douyin.event;

/**
 * Posted when a WeChat payment returns. WxPayResultCode 0 means paid; otherwise content is the
 * message to show.
 */
public class EWxPayResultCodeComplete {
    public int WxPayResultCode;
    public String content;

    /**
     * This form leaves WxPayResultCode at 0, which reads as paid, and leaves content null.
     */
    public EWxPayResultCodeComplete() {
    }

    public EWxPayResultCodeComplete(int wxPayResultCode, String content) {
        this.WxPayResultCode = wxPayResultCode;
        this.content = content;
    }
}
