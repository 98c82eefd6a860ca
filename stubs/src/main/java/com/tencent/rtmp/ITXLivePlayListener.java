// Stand-in for Tencent LiteAV (com.tencent.rtmp): events of TXLivePlayer / TXVodPlayer (codes in
// TXLiveConstants), called on the main looper.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
