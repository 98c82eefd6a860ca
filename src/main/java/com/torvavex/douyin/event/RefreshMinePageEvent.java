/*
 * Marker type without state, built through its empty public constructor.
 */
package com.torvavex.douyin.event;

/**
 * 刷新个人中心信息
 */
public class RefreshMinePageEvent {


    public RefreshMinePageEvent() {
    }
}
