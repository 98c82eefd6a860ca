/*
 * Holds one popular anchor as three Strings: the id used to open the room, the name and the
 * avatar.
 */
package com.torvavex.douyin.bean;

/**
 * A popular anchor; tapping one opens its live room.
 */
public class PopularAnchorBean {
    /**
     * The room id is kept as text, so it must be parsed if the room API takes a number.
     */
    private String lid;
    private String nickname;
    private String headpic;

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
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
}
