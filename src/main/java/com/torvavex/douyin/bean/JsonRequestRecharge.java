package com.torvavex.douyin.bean;

/**
 * A payment order (PayOrder): type 1 means pay_info is an Alipay order string, anything else WeChat.
 */
public class JsonRequestRecharge {
    /**
     * A String, so test it with "1".equals(type) and not against the int 1.
     */
    private String type;
    private String pay_info;
    private String money;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPay_info() {
        return pay_info;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
