/*
 * Stateless marker; it carries no count itself, only its type.
 */
package com.torvavex.douyin.event;

/**
 * 未读消息
 */
public class RequestUnreadNumEvent {
    public RequestUnreadNumEvent() {
    }
}
