// Stand-in for Tencent IM SDK (com.tencent.imsdk): callback of an operation with a result.
// Like every callback of this stand-in it is answered on the main looper.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
