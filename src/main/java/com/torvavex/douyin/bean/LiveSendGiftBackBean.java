/*
 * Holds the reply after a gift is sent: a message, a gift-info object, a send message, the user's
 * coin balance as text and an int status. objectFromData fills every field with Gson, matching
 * each JSON key to a field name exactly.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

public class LiveSendGiftBackBean {
    private String msg;
    private SendGiftInfoBean data;
    private String send_msg;
    private String user_coin;

    public String getSend_msg() {
        return send_msg;
    }

    public void setSend_msg(String send_msg) {
        this.send_msg = send_msg;
    }

    public String getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(String user_coin) {
        this.user_coin = user_coin;
    }

    public static LiveSendGiftBackBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveSendGiftBackBean.class);
    }

    /**
     * Gson fills this from a key named status. getCode and setCode read and write this same field,
     * so the code value a caller sees comes from status, not from any key named code.
     */
    private int status;

    /**
     * Returns status, which is 0 when the reply has no status key.
     */
    public int getCode() {
        return status;
    }

    public void setCode(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SendGiftInfoBean getData() {
        return data;
    }

    public void setData(SendGiftInfoBean data) {
        this.data = data;
    }


}
