/*
 * Stateless marker type; construction needs no arguments and stores nothing.
 */
package com.torvavex.douyin.event;

/**
 * 处理收到新消息事件
 */
public class EImOnNewMessages {
    public EImOnNewMessages() {
    }
}
