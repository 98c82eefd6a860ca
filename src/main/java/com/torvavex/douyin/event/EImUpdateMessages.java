/*
 * Marker subtype of BaseEvent that adds no fields of its own.
 */
package com.torvavex.douyin.event;

/**
 * 接收到新消息
 */
public class EImUpdateMessages extends BaseEvent {
    public EImUpdateMessages() {
    }
}
