package com.torvavex.douyin.model;

/**
 * The data object of init/get_tencent: the Tencent upload signature.
 */
public class CuckooRequestGetTCUploadFileSign {
    /**
     * The signature, named token as in the reply.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
