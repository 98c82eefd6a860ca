/*
 * Holds just a bank's display name; both accessors pass the value through unchanged, null
 * included.
 */
package com.torvavex.douyin.bean;

/**
 * One selectable bank.
 */
public class BankTypeBean {
    private String bank_name;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
