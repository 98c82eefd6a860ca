/*
 * Holds a list of income entries, each an int addtime, a String earnings amount and an int style.
 * objectFromData parses a JSON string with Gson into it.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data object of wallet/get_wallet_list (income log).
 */
public class WalletDetailListBean {
    private List<DataBean> data;

    /**
     * A null string returns null and malformed JSON throws JsonSyntaxException, so callers must
     * handle both.
     */
    public static WalletDetailListBean objectFromData(String str) {
        return new Gson().fromJson(str, WalletDetailListBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int addtime;
        private String earnings;
        /**
         * style is an int code whose values are not checked here; an absent key reads 0.
         */
        private int style;

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public String getEarnings() {
            return earnings;
        }

        public void setEarnings(String earnings) {
            this.earnings = earnings;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }
}
