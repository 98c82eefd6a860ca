/*
 * Holds one int flag that objectFromData parses from JSON with Gson. A missing is_psd key leaves
 * the flag at 0.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

public class IsSetupPayPassword {
    private int is_psd;

    public int getIs_psd() {
        return is_psd;
    }

    public void setIs_psd(int is_psd) {
        this.is_psd = is_psd;
    }

    public static IsSetupPayPassword objectFromData(String str) {
        return new Gson().fromJson(str, IsSetupPayPassword.class);
    }
}
