package com.torvavex.douyin.event;

/**
 * Posted when a good is picked for a video being posted.
 */
public class PushVideoSelectGoodEvent {
    /**
     * Good id as a string. name is the display name sent with it.
     */
    private String gid;
    private String name;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
