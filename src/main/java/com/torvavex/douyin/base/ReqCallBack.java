package com.torvavex.douyin.base;

/**
 * Result of an OkGoUtils request: the envelope's data parsed into T, or the failure message.
 */
public interface ReqCallBack<T> {

    void onReqSuccess(T result);

    void onReqFailed(String errorMsg);
}
