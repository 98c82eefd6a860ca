package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data object of message/comments; each item is a MsgCommentBean.
 */
public class MsgCommentBackBean {
    private List<MsgCommentBean> data;

    /**
     * Null input gives null. The data list is null when the key is absent.
     */
    public static MsgCommentBackBean objectFromData(String str) {
        return new Gson().fromJson(str, MsgCommentBackBean.class);
    }

    public List<MsgCommentBean> getData() {
        return data;
    }

    public void setData(List<MsgCommentBean> data) {
        this.data = data;
    }
}
