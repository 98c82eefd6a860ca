/*
 * Holds one comment-message record that Gson builds from JSON. Gson binds each JSON key to the
 * field with the same name, so keys such as c_content and to_uid must match exactly. Apart from
 * parsing, the class has only plain getters and setters, with no checks.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

public class MsgCommentBean {

    private String c_content;
    /**
     * createtime is a 32-bit int, so a JSON number above 2,147,483,647 makes Gson throw for the
     * whole parse rather than wrap.
     */
    private int createtime;
    private String full_name;
    private String headpic;
    private String img;
    /**
     * is_comment and is_video are int flags, and an absent key leaves them 0, the same as an
     * explicit 0.
     */
    private int is_comment;
    private int is_video;
    private String title;
    private int to_uid;
    private int uid;
    private int vid;

    /**
     * Creates a new Gson on each call. Null input gives null, malformed JSON throws
     * JsonSyntaxException, and JSON keys with no matching field are ignored.
     */
    public static MsgCommentBean objectFromData(String str) {

        return new Gson().fromJson(str, MsgCommentBean.class);
    }

    public String getC_content() {
        return c_content;
    }

    public void setC_content(String c_content) {
        this.c_content = c_content;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }
}
