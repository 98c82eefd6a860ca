/*
 * Maps a playback URL to a player type code by its scheme and extension.
 */
package com.torvavex.douyin.lianmai.utils;

public class PlayTypeUtils {

    // 0: rtmp 直播（默认）, 1: flv 直播, 3: hls 点播, 4: mp4 点播
    public static int getPlayType(String playUrl) {
        int mPlayType = 0;
        if (playUrl.startsWith("rtmp://")) {
            mPlayType = 0;
        } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://"))
                && playUrl.contains(".flv")) {
            mPlayType = 1;
        } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://"))
                && playUrl.contains(".mp4")) {
            mPlayType = 4;
        } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://"))
                && playUrl.contains(".m3u8")) {
            mPlayType = 3;
        }
        return mPlayType;
    }

}
