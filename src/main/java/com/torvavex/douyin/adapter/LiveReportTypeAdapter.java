/*
 * Shows report reasons as titled tiles and highlights the one the user picked. The selection index
 * is held in the adapter, and each setSelect call rebinds all rows so only the matching tile keeps
 * the highlight background.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.ReportTypeBackBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveReportTypeAdapter extends BaseQuickAdapter<ReportTypeBackBean.DataBean.ReportTypeBean, BaseViewHolder> {


    /**
     * -1 matches no adapter position, so no tile is highlighted until setSelect is called.
     */
    private int select = -1;

    public LiveReportTypeAdapter(@Nullable List<ReportTypeBackBean.DataBean.ReportTypeBean> data) {
        super(R.layout.item_live_report_type, data);
    }


    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeBackBean.DataBean.ReportTypeBean item) {

        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getTitle());
        //选择背景
        if (helper.getAdapterPosition() == getSelect()) {
            // The picked tile gets the main-button background. Every other tile is reset to gray,
            // since recycled views keep their previous background.
            tv_name.setBackgroundResource(R.drawable.bg_main_bottom_btn_r3);
        }else{
            tv_name.setBackgroundResource(R.drawable.bg_gray_r3);
        }

    }


}
