/*
 * Lists the video categories as rows, each with a name and a status icon. The host marks a choice
 * with setSelect, which stores that adapter position and redraws every row. convert then shows
 * that row as selected and styles every other row by whether is_user_permissions is 1. Only one
 * position is selected at a time, and -1 means none.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.GetVideoTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PushVideoTypeAdapter extends BaseQuickAdapter<GetVideoTypeBean.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Adapter position of the chosen row; no row has position -1, so nothing starts selected.
     */
    private int select = -1;

    public PushVideoTypeAdapter(@Nullable List<GetVideoTypeBean.DataBean.ListBean> data, Context context) {
        super(R.layout.item_push_video_type, data);
        this.mContext = context;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        // Rebinds all rows so the previously selected row also loses its selected icon.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVideoTypeBean.DataBean.ListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getType_name());
        ImageView imageView = helper.getView(R.id.iv_status);
        // The selection check runs first, so a selected row shows as selected whatever its
        // permission flag.
        if (helper.getAdapterPosition() == getSelect()) {
            imageView.setImageResource(R.mipmap.ic_check_selected);
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (item.getIs_user_permissions() == 1) {
            //允许投稿
            imageView.setImageResource(R.mipmap.ic_check_unselecte);
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            //不允许投稿
            imageView.setImageResource(R.mipmap.ic_push_type_disable);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }

    }

}
