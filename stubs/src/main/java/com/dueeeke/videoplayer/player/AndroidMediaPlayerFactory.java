// Stand-in for DKPlayer 2.x (com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory): plays with
// the framework android.media.MediaPlayer.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

public class AndroidMediaPlayerFactory extends PlayerFactory {

    /** The framework player needs no context up front; the VideoView passes its own. */
    public static AndroidMediaPlayerFactory create(Context context) {
        return new AndroidMediaPlayerFactory();
    }

    @Override
    public MediaPlayer createPlayer(Context context) {
        return new MediaPlayer();
    }
}
