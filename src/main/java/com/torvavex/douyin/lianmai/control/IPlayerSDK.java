package com.torvavex.douyin.lianmai.control;

/**
 * Module:   IPlayerSDK
 * <p>
 * Function: 直播播放SDK
 */
public interface IPlayerSDK {
  /**
   * 直播播放监听事件
   */
  public interface PlayCallback {
    /**
     * 播放器开始加载事件
     */
    void onPlayLoading();

    /**
     * 播放开始
     */
    void onPlayBegin();

    /**
     * 接收到第一帧
     */
    void onPlayRecvFirstFrame();

    /**
     * 播放进度
     */
    void onPlayProgress(long progress, long duration);

    /**
     * 播放结束
     */
    void onPlayEnd();
  }
}
