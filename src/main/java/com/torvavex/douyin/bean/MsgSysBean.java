/*
 * Holds system notices, parsed by objectFromData, nested as news then data then DataBean rows.
 * Reaching a row takes getNews().getData(). Each row's message_type chooses what a tap opens, and
 * message_type_id carries the matching id as text. Malformed JSON throws JsonSyntaxException.
 */
package com.torvavex.douyin.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The data object of content/newsList (system notices). message_type 1 opens a live room, 6 a video.
 */
public class MsgSysBean {
    /**
     * Bound from the news key. It is null when the reply omits it.
     */
    private NewsBean news;

    public static MsgSysBean objectFromData(String str) {
        return new Gson().fromJson(str, MsgSysBean.class);
    }

    public NewsBean getNews() {
        return news;
    }

    public void setNews(NewsBean news) {
        this.news = news;
    }

    /**
     * The notice page. Its list is the rows.
     */
    public static class NewsBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One notice.
         */
        public static class DataBean {
            private String n_id;
            private String news_title;
            /**
             * An int. A missing key gives 0.
             */
            private int news_time;
            /**
             * Any value other than the documented ones reaches callers unchanged, and a missing
             * key yields 0, which matches neither.
             */
            private int message_type;
            /**
             * A String even where the target id is numeric, so it must be parsed before being used
             * as a number.
             */
            private String message_type_id;

            public String getN_id() {
                return n_id;
            }

            public void setN_id(String n_id) {
                this.n_id = n_id;
            }

            public String getNews_title() {
                return news_title;
            }

            public void setNews_title(String news_title) {
                this.news_title = news_title;
            }

            public int getNews_time() {
                return news_time;
            }

            public void setNews_time(int news_time) {
                this.news_time = news_time;
            }

            public int getMessage_type() {
                return message_type;
            }

            public void setMessage_type(int message_type) {
                this.message_type = message_type;
            }

            public String getMessage_type_id() {
                return message_type_id;
            }

            public void setMessage_type_id(String message_type_id) {
                this.message_type_id = message_type_id;
            }
        }
    }
}
