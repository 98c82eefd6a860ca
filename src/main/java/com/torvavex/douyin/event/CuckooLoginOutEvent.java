/*
 * Stateless marker; an instance says nothing beyond its own type.
 */
package com.torvavex.douyin.event;

/**
 * 退出登录
 */
public class CuckooLoginOutEvent {
    public CuckooLoginOutEvent() {
    }
}
