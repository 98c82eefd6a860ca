package com.torvavex.douyin.lianmai.control;

/**
 * Module:   IPushSDK
 * <p>
 * Function: 直播推流SDK
 */
public interface IPushSDK {
  /**
   * Setting a new callback is expected to replace any earlier one, so only one listener receives
   * push events.
   */
  public void setPushCallback(PushCallback pushCallback);
  /**
   * 直播推流事件回调
   */
  public interface PushCallback {
    public void onPushStarted();
  }
}
