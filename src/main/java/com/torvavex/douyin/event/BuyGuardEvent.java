package com.torvavex.douyin.event;

/**
 * 购买守护事件
 */
public class BuyGuardEvent {
}
