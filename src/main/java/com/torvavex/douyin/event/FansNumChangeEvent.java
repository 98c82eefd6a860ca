/*
 * Carries one fansNum count, zero until setFansNum assigns a value.
 */
package com.torvavex.douyin.event;

/**
 * 粉丝数量改变
 */
public class FansNumChangeEvent {
    private int fansNum;

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }
}
