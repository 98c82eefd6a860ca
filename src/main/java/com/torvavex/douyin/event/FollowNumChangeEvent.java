/*
 * Carries one followNum count, zero until setFollowNum assigns a value.
 */
package com.torvavex.douyin.event;

/**
 * 关注数量改变
 */
public class FollowNumChangeEvent {
    private int followNum;

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }
}
