/*
 * Holds no data; its empty public constructor builds a bare marker.
 */
package com.torvavex.douyin.event;

/**
 * 视频列表去个人主页
 */
public class CuckooVideoListGoUserHomePageEvent {
    public CuckooVideoListGoUserHomePageEvent() {
    }
}
