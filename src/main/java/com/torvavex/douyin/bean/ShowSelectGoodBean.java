package com.torvavex.douyin.bean;

/**
 * Whole reply of shop/haveGoods: 200 when the shop has goods on sale, otherwise msg says why.
 */
public class ShowSelectGoodBean {
    /**
     * A missing status reads 0, not 200.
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
