package com.torvavex.douyin.event;

/**
 * 开始点播
 */
public class BogoVideoBeginEvent {
}
