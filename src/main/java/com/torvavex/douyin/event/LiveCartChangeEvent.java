package com.torvavex.douyin.event;

/**
 * Posted when the live cart's goods change.
 */
public class LiveCartChangeEvent {
}
