/*
 * Stateless marker type, built with no arguments and holding no fields.
 */
package com.torvavex.douyin.event;

/**
 * 视频播放完成事件
 */
public class VideoPlayCompleteEvent {


    public VideoPlayCompleteEvent() {
    }
}
