/*
 * Plain data holder for the bound-accounts reply: data wraps one QQ entry and one WeChat entry,
 * each carrying a name and an open_id, filled by a JSON parser through these getters and setters.
 */
package com.torvavex.douyin.bean;

/**
 * Third-party accounts bound to the user (setting/get_bingding_info). An empty name means the
 * account is not bound.
 */
public class AccountBindInfoBean {
    /**
     * Stays null when the reply has no data member, so callers check it before reading either
     * account.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names are the reply's JSON keys as written, so renaming one leaves that value
     * unfilled.
     */
    public static class DataBean {
        /**
         * Either entry is null when the reply leaves its key out, which callers must handle as
         * well as an empty name.
         */
        private QqNameBean qq_name;
        private WechatNameBean wechat_name;

        public QqNameBean getQq_name() {
            return qq_name;
        }

        public void setQq_name(QqNameBean qq_name) {
            this.qq_name = qq_name;
        }

        public WechatNameBean getWechat_name() {
            return wechat_name;
        }

        public void setWechat_name(WechatNameBean wechat_name) {
            this.wechat_name = wechat_name;
        }

        public static class QqNameBean {
            private String name;
            private String open_id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOpen_id() {
                return open_id;
            }

            public void setOpen_id(String open_id) {
                this.open_id = open_id;
            }
        }

        /**
         * Same two members as QqNameBean, kept as its own type to match the wechat_name key.
         */
        public static class WechatNameBean {
            private String name;
            private String open_id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOpen_id() {
                return open_id;
            }

            public void setOpen_id(String open_id) {
                this.open_id = open_id;
            }
        }
    }
}
