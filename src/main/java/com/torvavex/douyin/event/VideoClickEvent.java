/*
 * Holds no data; the type alone is what an instance conveys.
 */
package com.torvavex.douyin.event;

/**
 * 视频列表点击播放或暂停
 */
public class VideoClickEvent {


    public VideoClickEvent() {
    }
}
