/*
 * Holds no fields; only the instance's type conveys anything.
 */
package com.torvavex.douyin.event;

/**
 * 刷新主页
 */
public class RefreshMainCurrentItem {
    public RefreshMainCurrentItem() {
    }
}
