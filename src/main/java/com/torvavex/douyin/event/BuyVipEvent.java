package com.torvavex.douyin.event;

/**
 * 购买VIP
 */
public class BuyVipEvent {
}
