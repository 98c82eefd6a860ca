package com.torvavex.douyin.base;

/**
 * Data class for replies whose data carries nothing the caller reads.
 */
public class EmptyBean {
}
