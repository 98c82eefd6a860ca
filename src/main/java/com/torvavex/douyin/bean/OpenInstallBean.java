package com.torvavex.douyin.bean;

/**
 * Install parameters carrying the inviter's code.
 */
public class OpenInstallBean {
    /**
     * Null when the parameters carry no invite_code key.
     */
    private String invite_code;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
}
