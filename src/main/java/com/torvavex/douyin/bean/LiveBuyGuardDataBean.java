/*
 * Parses a JSON reply through objectFromData into a list of guard entries, each with an id, name,
 * guard_coin string, background and a list of privileges. Gson binds keys to fields by name, so
 * the snake_case field names must match the reply's keys; a renamed field is silently left unset.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Whole reply of page/get_guard_list: the guard types with their privileges.
 */
public class LiveBuyGuardDataBean {
    private List<DataBean> data;

    /**
     * Builds a new Gson on each call; null input yields null and malformed JSON throws
     * JsonSyntaxException.
     */
    public static LiveBuyGuardDataBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveBuyGuardDataBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * guard_id is an int while guard_coin is a String, so parse guard_coin before any
         * arithmetic; for example, Integer.parseInt("300") gives 300.
         */
        private int guard_id;
        private String guard_name;
        private String guard_coin;
        private String guard_bg;
        /**
         * privilege is null when the reply omits it. Each PrivilegeBean holds three strings, name,
         * img and content, with no checks.
         */
        private List<PrivilegeBean> privilege;

        public int getGuard_id() {
            return guard_id;
        }

        public void setGuard_id(int guard_id) {
            this.guard_id = guard_id;
        }

        public String getGuard_name() {
            return guard_name;
        }

        public void setGuard_name(String guard_name) {
            this.guard_name = guard_name;
        }

        public String getGuard_coin() {
            return guard_coin;
        }

        public void setGuard_coin(String guard_coin) {
            this.guard_coin = guard_coin;
        }

        public String getGuard_bg() {
            return guard_bg;
        }

        public void setGuard_bg(String guard_bg) {
            this.guard_bg = guard_bg;
        }

        public List<PrivilegeBean> getPrivilege() {
            return privilege;
        }

        public void setPrivilege(List<PrivilegeBean> privilege) {
            this.privilege = privilege;
        }

        public static class PrivilegeBean {
            private String name;
            private String img;
            private String content;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
