// Stand-in for Tencent IM SDK (com.tencent.imsdk): account status. In-process there is no other
// device and no expiry, so the stand-in never calls it.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
