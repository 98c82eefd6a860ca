/*
 * Plain bean holding a single isregister string with its getter and setter.
 */
package com.torvavex.douyin.login.useCodeLogin.model;

public class GetSendCodeModel {

    String isregister;

    public String getIsregister() {
        return isregister;
    }

    public void setIsregister(String isregister) {
        this.isregister = isregister;
    }
}
