/*
 * Declares a single no-argument callback, onRefreshData, for implementers to handle.
 */
package com.torvavex.douyin.inter;

public interface OnOrderStatusChangeCallBack {
    public void onRefreshData();
}
