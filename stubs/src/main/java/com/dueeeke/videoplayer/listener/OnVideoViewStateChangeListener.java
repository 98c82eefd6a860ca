// Stand-in for DKPlayer 2.x (com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener):
// player (screen mode) and play state changes of a VideoView; see VideoView.STATE_* for the
// play states.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
