/*
 * Carries one field, play_rtmp, read and written through its getter and setter.
 */
package com.torvavex.douyin.lianmai.pk.model;

public class App_request_get_pk_infoActModel {
    private String play_rtmp;

    public String getPlay_rtmp()
    {
        return this.play_rtmp;
    }
    public void setPlay_rtmp(String play_rtmp)
    {
        this.play_rtmp = play_rtmp;
    }
}
