package com.torvavex.douyin.bean;

/**
 * Real-name state: 0 none, 1 verified, 2 rejected, 3 pending.
 */
public class IsCertificationBean {
    /**
     * 0 is also the value when state is absent, so a missing state reads as none.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
