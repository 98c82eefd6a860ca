package com.torvavex.douyin.bean.custom;

import com.torvavex.douyin.login.userBean.UserInfoBean;

/**
 * Base of every live-room IM message. A message travels as the JSON of its subclass in a custom
 * IM element (see im.IMMessageMgr); type says which subclass it is, sender carries the public
 * profile of the user who sent it, text is the chat text and msg a short note (e.g. the reason of
 * a rejection).
 */
public class ICustomMsg {

    /**
     * Which subclass the JSON is read as; 0 on a message built without setting it.
     */
    private int type;
    /**
     * Never null on a new message, so callers can fill it in right after construction.
     */
    private UserInfoBean sender = new UserInfoBean();
    private String text;
    /**
     * A short note kept apart from the chat text in text.
     */
    private String msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserInfoBean getSender() {
        return sender;
    }

    /**
     * Replaces the default profile; a null passed here is kept as is, so getSender can then return
     * null.
     */
    public void setSender(UserInfoBean sender) {
        this.sender = sender;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
