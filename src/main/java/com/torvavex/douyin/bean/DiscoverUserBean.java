/*
 * Holds one user row with id, nickname, avatar, signature and a follow state code.
 */
package com.torvavex.douyin.bean;

/**
 * A user row. is_follow: 1 not following, 2 mutual, 3 following.
 */
public class DiscoverUserBean {
    private String uid;
    private String nickname;
    private String headpic;
    private String signature;
    /**
     * is_follow is an int, so a reply that omits it leaves 0, which matches none of the three
     * codes; code that switches on it needs a default branch.
     */
    private int is_follow;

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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
