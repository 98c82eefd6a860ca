/*
 * Wraps the report reasons two levels deep: the top object holds a DataBean, which holds the
 * report_type list of id and title pairs. Reaching a title goes through getData() and then
 * getReport_type(), and either may be null.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Whole reply of Report/index: the report reasons.
 */
public class ReportTypeBackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ReportTypeBean> report_type;

        public List<ReportTypeBean> getReport_type() {
            return report_type;
        }

        public void setReport_type(List<ReportTypeBean> report_type) {
            this.report_type = report_type;
        }

        public static class ReportTypeBean {
            /**
             * A numeric id, unlike the String id in RedrawBackReasonBean, so an absent value reads
             * as 0.
             */
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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
