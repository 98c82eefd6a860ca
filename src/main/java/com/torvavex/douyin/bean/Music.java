/*
 * Describes one music track that Gson parses from JSON. It also carries two in-memory flags,
 * isSelect and isPlayer, that callers switch through setSelect and setPlayer. After parsing, these
 * flags are false unless the JSON holds keys with exactly those names.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

public class Music {
    /**
     * m_duration is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String m_duration;
    private int m_id;
    private String m_name;
    private String m_singer;
    private String m_singerimg;
    private String m_url;
    private int mf_id;
    private int mf_status;
    /**
     * Both flags belong to this one instance. Parsing the same track again gives a new object with
     * both false, so the state is lost unless it is copied across.
     */
    private boolean isSelect;
    private boolean isPlayer;

    public boolean isPlayer() {
        return isPlayer;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setPlayer(boolean player) {
        isPlayer = player;
    }

    /**
     * Creates a new Gson on each call. Null input gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static Music objectFromData(String str) {

        return new Gson().fromJson(str, Music.class);
    }

    public String getM_duration() {
        return m_duration;
    }

    public void setM_duration(String m_duration) {
        this.m_duration = m_duration;
    }

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public String getM_name() {
        return m_name;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public String getM_singer() {
        return m_singer;
    }

    public void setM_singer(String m_singer) {
        this.m_singer = m_singer;
    }

    public String getM_singerimg() {
        return m_singerimg;
    }

    public void setM_singerimg(String m_singerimg) {
        this.m_singerimg = m_singerimg;
    }

    public String getM_url() {
        return m_url;
    }

    public void setM_url(String m_url) {
        this.m_url = m_url;
    }

    public int getMf_status() {
        return mf_status;
    }

    public void setMf_status(int mf_status) {
        this.mf_status = mf_status;
    }

    public int getMf_id() {
        return mf_id;
    }

    public void setMf_id(int mf_id) {
        this.mf_id = mf_id;
    }
}
