/*
 * Mirrors the banner reply: data holds a DataBean with a banner list and a category-tab list, each
 * of its own nested type. There is no parse method. Reaching the banners takes
 * getData().getBanner(), and either level can be null when the reply omits it.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Whole reply of page/get_banner: live-home banners and category tabs.
 */
public class RecommendDataBean {
    /**
     * Null if the reply lacks data, so getData().getBanner() would then throw.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload, with banners and tabs side by side.
     */
    public static class DataBean {
        private List<BannerBean> banner;
        /**
         * Category tabs, bound from the live_type key.
         */
        private List<LiveTypeBean> live_type;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<LiveTypeBean> getLive_type() {
            return live_type;
        }

        public void setLive_type(List<LiveTypeBean> live_type) {
            this.live_type = live_type;
        }

        /**
         * One banner. The picture, link and text all arrive as Strings.
         */
        public static class BannerBean {
            private String plug_ad_pic;
            /**
             * Can be null or empty when a banner has no link, so check it before opening.
             */
            private String plug_ad_url;
            private String plug_ad_content;

            public String getPlug_ad_pic() {
                return plug_ad_pic;
            }

            public void setPlug_ad_pic(String plug_ad_pic) {
                this.plug_ad_pic = plug_ad_pic;
            }

            public String getPlug_ad_url() {
                return plug_ad_url;
            }

            public void setPlug_ad_url(String plug_ad_url) {
                this.plug_ad_url = plug_ad_url;
            }

            public String getPlug_ad_content() {
                return plug_ad_content;
            }

            public void setPlug_ad_content(String plug_ad_content) {
                this.plug_ad_content = plug_ad_content;
            }
        }

        /**
         * One category tab, made of an id and a title.
         */
        public static class LiveTypeBean {
            /**
             * A String id, so it must be parsed if an int is needed.
             */
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
