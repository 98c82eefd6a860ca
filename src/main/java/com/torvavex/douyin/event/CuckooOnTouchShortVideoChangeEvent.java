package com.torvavex.douyin.event;

/**
 * Posted when the short-video pager settles on a position.
 */
public class CuckooOnTouchShortVideoChangeEvent {
    /**
     * Pager index of the settled page. setPos can change it after construction.
     */
    private int pos;

    public CuckooOnTouchShortVideoChangeEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
