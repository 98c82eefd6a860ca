/*
 * A list of count presets, each a display name paired with a count.
 */
package com.torvavex.douyin.model;

import java.util.List;

/**
 * Whole reply of live/get_gift_num: gift-count presets.
 */
public class GiftNumListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * num is a string, so callers must parse it before using it as a number; a non-numeric
         * value fails at that point.
         */
        private String num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
