package com.torvavex.douyin.model;

/**
 * Declares no fields or methods, so its instances carry no data.
 */
public class PushVideoModel {
}
