package com.torvavex.douyin.main.mine.bean;

/**
 * Reply of the (unused) POST user/info call.
 */
public class MinePageBean {
}
