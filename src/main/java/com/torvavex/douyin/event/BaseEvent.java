/*
 * Empty base type that EImUpdateMessages extends, adding nothing itself.
 */
package com.torvavex.douyin.event;

public class BaseEvent {
}
