/*
 * Marker type with no state; only its type carries meaning.
 */
package com.torvavex.douyin.event;

/**
 * 视频，关注，直播列表加载成功
 */
public class CuckooIndexRequestDataSuccEvent {


    public CuckooIndexRequestDataSuccEvent() {
    }
}
