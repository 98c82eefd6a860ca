/*
 * Stateless marker; construction takes no arguments and stores nothing.
 */
package com.torvavex.douyin.event;

/**
 * 刷新直播页送礼券头像
 */
public class RefreshLiveGiftCoin {

    public RefreshLiveGiftCoin() {
    }
}
