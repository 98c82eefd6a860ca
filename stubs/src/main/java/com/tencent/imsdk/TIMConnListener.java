// Stand-in for Tencent IM SDK (com.tencent.imsdk): connection state. The in-process stand-in is
// connected from each login on (onConnected is called after the login callback).
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
