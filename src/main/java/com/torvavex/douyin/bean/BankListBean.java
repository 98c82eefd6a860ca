/*
 * Plain holder for one card's bank name and card number, filled and read through its getters and
 * setters with no checks or formatting.
 */
package com.torvavex.douyin.bean;

/**
 * One bound bank card.
 */
public class BankListBean {
    private String bank_name;
    private String bank_number;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }
}
