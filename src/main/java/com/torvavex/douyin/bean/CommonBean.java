/*
 * Holds one video comment as sent: text, time, like count, the sender's avatar and nickname, a
 * like flag and a user id, all set and read without checks.
 */
package com.torvavex.douyin.bean;

/**
 * One comment under a video. createtime is unix seconds as a string; state 1 means liked by me.
 */
public class CommonBean {
    private String c_content;
    /**
     * Parse before formatting: Long.parseLong(createtime) * 1000 gives milliseconds for a Date,
     * and a null or non-numeric value throws NumberFormatException.
     */
    private String createtime;
    /**
     * like_num is text, so changing the count after a like means parsing it, adjusting it and
     * storing it back as a String.
     */
    private String like_num;
    private String send_headpic;
    private String send_nickname;
    private int state;
    private String vuid;

    public String getC_content() {
        return c_content;
    }

    public void setC_content(String c_content) {
        this.c_content = c_content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getSend_headpic() {
        return send_headpic;
    }

    public void setSend_headpic(String send_headpic) {
        this.send_headpic = send_headpic;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVuid() {
        return vuid;
    }

    public void setVuid(String vuid) {
        this.vuid = vuid;
    }
}
