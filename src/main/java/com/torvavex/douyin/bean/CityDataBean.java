/*
 * Models the region tree as three flat lists, provinces, cities and counties, rather than as
 * nested children. A caller rebuilds the tree by matching each child's pid against a parent's id,
 * never its code. It has no parse factory, so whatever deserializer the caller uses must match
 * JSON keys to these field names, and a renamed field is silently left at its default.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Whole reply of Shop/cityJson: the region tree. pid points to the parent's id, code is the region
 * code the app sends as province/city/county.
 */
public class CityDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three lists are independent; nothing here checks that each pid names an existing parent,
     * so an orphan row simply never matches a filter, and a missing list stays null.
     */
    public static class DataBean {
        private List<ProvinceListBean> province_list;
        private List<CityListBean> city_list;
        private List<CountyListBean> county_list;

        public List<ProvinceListBean> getProvince_list() {
            return province_list;
        }

        public void setProvince_list(List<ProvinceListBean> province_list) {
            this.province_list = province_list;
        }

        public List<CityListBean> getCity_list() {
            return city_list;
        }

        public void setCity_list(List<CityListBean> city_list) {
            this.city_list = city_list;
        }

        public List<CountyListBean> getCounty_list() {
            return county_list;
        }

        public void setCounty_list(List<CountyListBean> county_list) {
            this.county_list = county_list;
        }

        /**
         * Provinces carry no pid: they are the roots of the tree.
         */
        public static class ProvinceListBean {
            private int id;
            private int code;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * A province's cities are the rows whose pid equals that province's id, not its code; e.g.
         * a province with id 3 and code 110000 owns the cities with pid 3.
         */
        public static class CityListBean {
            private int id;
            private int code;
            private String name;
            private int pid;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }
        }

        /**
         * Counties carry no id, so nothing can point at them: they are the leaves, picked by a pid
         * equal to the chosen city's id.
         */
        public static class CountyListBean {
            private int code;
            private String name;
            private int pid;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }
        }
    }
}
