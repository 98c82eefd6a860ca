/*
 * One row of a live-room member list: the display fields are strings and the three state flags are
 * ints.
 */
package com.torvavex.douyin.model;

/**
 * A member of a live room.
 */
public class CuckooUserListInfoBean {
    private String uid;
    private String nickname;
    private String headpic;
    private String level_img;
    private String level_name;
    /**
     * is_admin, is_attention and is_lianmai are int flags; each is 0 when the reply omits it, so a
     * missing flag reads the same as an unset one.
     */
    private int is_admin;
    private int is_attention;
    private int is_lianmai;

    /**
     * The no-argument constructor lets a JSON mapper create the object before setting its fields.
     */
    public CuckooUserListInfoBean() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public int getIs_lianmai() {
        return is_lianmai;
    }

    public void setIs_lianmai(int is_lianmai) {
        this.is_lianmai = is_lianmai;
    }
}
