package com.torvavex.douyin.event;

/**
 * Posted after one of my videos has been deleted.
 */
public class DeleteVideoEvent {
    /**
     * Id of the deleted video. It is null until setVid is called.
     */
    private String vid;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
