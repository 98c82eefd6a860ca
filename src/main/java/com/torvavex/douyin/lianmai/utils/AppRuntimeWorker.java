/*
 * Supplies a fixed maximum link-mic count of one.
 */
package com.torvavex.douyin.lianmai.utils;

public class AppRuntimeWorker {

    /**
     * 获取最大连麦数量
     */
    public static int getMaxLinkMicCount() {
        return 1;
    }
}
