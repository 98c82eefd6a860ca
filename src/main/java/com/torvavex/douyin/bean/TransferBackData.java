/*
 * Parses transfer limits with Gson. Every value is text, so a numeric JSON value such as 100 is
 * read as "100".
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

public class TransferBackData {
    /**
     * income : 131213
     * internal_transfer_less : 100
     * internal_transfer_high : 10000
     * internal_transfer_times : 2
     */

    private String income;
    /**
     * The bounds and the count are strings. As text, "500" compares greater than "10000", so parse
     * them before checking an amount against the bounds.
     */
    private String internal_transfer_less;
    private String internal_transfer_high;
    private String internal_transfer_times;

    /**
     * Creates a new Gson on each call. Null input gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static TransferBackData objectFromData(String str) {

        return new Gson().fromJson(str, TransferBackData.class);
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getInternal_transfer_less() {
        return internal_transfer_less;
    }

    public void setInternal_transfer_less(String internal_transfer_less) {
        this.internal_transfer_less = internal_transfer_less;
    }

    public String getInternal_transfer_high() {
        return internal_transfer_high;
    }

    public void setInternal_transfer_high(String internal_transfer_high) {
        this.internal_transfer_high = internal_transfer_high;
    }

    public String getInternal_transfer_times() {
        return internal_transfer_times;
    }

    public void setInternal_transfer_times(String internal_transfer_times) {
        this.internal_transfer_times = internal_transfer_times;
    }
}
