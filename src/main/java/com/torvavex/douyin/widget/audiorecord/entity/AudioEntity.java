package com.torvavex.douyin.widget.audiorecord.entity;

/**
 * A sound to play: its URL (or local path).
 */
public class AudioEntity {

    /**
     * Handed to MediaPlayer.setDataSource unchanged; null or empty means nothing plays.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
