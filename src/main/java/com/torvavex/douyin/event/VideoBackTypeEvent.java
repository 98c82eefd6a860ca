package com.torvavex.douyin.event;

/**
 * 视频后台审核失败已通过时的筛选返回Event
 */

public class VideoBackTypeEvent {
}
