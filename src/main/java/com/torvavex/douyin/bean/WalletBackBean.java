/*
 * Parses wallet totals with Gson into four string fields, so numeric JSON values arrive as their
 * text.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

public class WalletBackBean {
    /**
     * income : 汇聚吸金利器，快速变美！
     * income_total : 2245
     * consumption : 9999
     * earnings : 184
     */

    private String income;
    /**
     * All four fields are text. The sample above shows income holding a sentence rather than an
     * amount, so parsing it as a number would throw.
     */
    private String income_total;
    private String consumption;
    private String earnings;

    /**
     * Creates a new Gson on each call. Null input gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static WalletBackBean objectFromData(String str) {

        return new Gson().fromJson(str, WalletBackBean.class);
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getIncome_total() {
        return income_total;
    }

    public void setIncome_total(String income_total) {
        this.income_total = income_total;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }
}
