/*
 * Holds the platform category list one level down under data, as CategoryData items; it has no
 * parse factory, so callers deserialize it themselves.
 */
package com.torvavex.douyin.bean;

import com.torvavex.douyin.model.CategoryData;

import java.util.List;

/**
 * Whole reply of shop/platform_type_list.
 */
public class CategoryDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CategoryData> list;

        public List<CategoryData> getList() {
            return list;
        }

        public void setList(List<CategoryData> list) {
            this.list = list;
        }
    }
}
