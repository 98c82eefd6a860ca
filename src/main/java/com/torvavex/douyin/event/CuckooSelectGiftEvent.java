package com.torvavex.douyin.event;

/**
 * Posted when a gift is picked in the gift panel.
 */
public class CuckooSelectGiftEvent {
    /**
     * Stays 0 until setGiftId is called, because no constructor sets it.
     */
    private int giftId;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }
}
