/*
 * Nests the search history as data, then search_list, then entries of id and content. The class
 * holds values only, so a reply without data leaves getData() null, and callers must check each
 * level before reading an entry.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Whole reply of discover/get_search_list: my search history.
 */
public class SearchHistoryHotBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<SearchListBean> search_list;

        public List<SearchListBean> getSearch_list() {
            return search_list;
        }

        public void setSearch_list(List<SearchListBean> search_list) {
            this.search_list = search_list;
        }

        public static class SearchListBean {
            private int id;
            /**
             * content holds the text of the entry; the int id reads 0 when absent.
             */
            private String content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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
