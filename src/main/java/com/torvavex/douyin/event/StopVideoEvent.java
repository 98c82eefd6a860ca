/*
 * Stateless marker; an instance stores nothing and needs no arguments.
 */
package com.torvavex.douyin.event;

/**
 * 停止当前播放视频
 */
public class StopVideoEvent {
    public StopVideoEvent() {
    }
}
