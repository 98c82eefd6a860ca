/*
 * Carries no data; the empty constructor yields a plain marker object.
 */
package com.torvavex.douyin.event;

/**
 * 添加填写邀请码Event
 */
public class InputInviteEvent {


    public InputInviteEvent() {
    }
}
