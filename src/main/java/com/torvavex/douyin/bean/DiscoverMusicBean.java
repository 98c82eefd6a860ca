/*
 * Holds one music entry: name, singer image, use count and a nickname, all Strings passed through
 * unchanged.
 */
package com.torvavex.douyin.bean;

public class DiscoverMusicBean {
    private String m_name;
    private String m_singerimg;
    /**
     * m_usenum is text, so sorting or comparing counts needs parsing first, since "9" sorts after
     * "10" as strings.
     */
    private String m_usenum;
    private String nickname;

    public String getM_name() {
        return m_name;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public String getM_singerimg() {
        return m_singerimg;
    }

    public void setM_singerimg(String m_singerimg) {
        this.m_singerimg = m_singerimg;
    }

    public String getM_usenum() {
        return m_usenum;
    }

    public void setM_usenum(String m_usenum) {
        this.m_usenum = m_usenum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
