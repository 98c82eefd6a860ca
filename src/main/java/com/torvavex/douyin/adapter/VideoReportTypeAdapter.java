/*
 * Lists report types, with each item_video_report_type row showing its item's title in type_name.
 * No child clicks are registered, so choosing a type is handled through the adapter's ordinary
 * item-click listener.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.ReportTypeBackBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoReportTypeAdapter extends BaseQuickAdapter<ReportTypeBackBean.DataBean.ReportTypeBean, BaseViewHolder> {
    private Context context;

    public VideoReportTypeAdapter(Context context, @Nullable List<ReportTypeBackBean.DataBean.ReportTypeBean> data) {
        super(R.layout.item_video_report_type, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeBackBean.DataBean.ReportTypeBean item) {

        // The title is the row's only content, set on every bind.
        helper.setText(R.id.type_name,item.getTitle());
    }
}
