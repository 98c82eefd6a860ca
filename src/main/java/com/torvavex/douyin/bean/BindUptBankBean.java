package com.torvavex.douyin.bean;

/**
 * Whole reply of bank/add_transfer; 200 means the transfer went through.
 */
public class BindUptBankBean {
    /**
     * status stays 0 when the reply omits it, and 0 never equals 200.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
