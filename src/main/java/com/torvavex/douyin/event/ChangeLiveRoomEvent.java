/*
 * Carries a single lid string, null until setLid assigns it.
 */
package com.torvavex.douyin.event;

public class ChangeLiveRoomEvent {

    private String lid;

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

}
