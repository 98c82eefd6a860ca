package com.torvavex.douyin.model;

/**
 * The data object of tools/qiniuToken: upload token and the public base URL of uploaded files.
 */
public class CuckooRequestGetUploadFileSign {
    private String token;
    /**
     * Base URL prefixed to an uploaded file's key.
     */
    private String domain;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
