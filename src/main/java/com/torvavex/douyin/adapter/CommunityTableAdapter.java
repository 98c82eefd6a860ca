/*
 * Lists community members, showing each member's head picture, nickname and username. Every row
 * carries the same type label given to the constructor and the member's add time formatted as a
 * date.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CommunityTableBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class CommunityTableAdapter extends BaseQuickAdapter<CommunityTableBean.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * This is a single label shared by all rows, not a value read from each bean.
     */
    private String type;
    public CommunityTableAdapter(Context context,@Nullable List<CommunityTableBean.DataBean> data,String type) {
        super(R.layout.item_community_table, data);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityTableBean.DataBean item) {
        // R.mipmap.default_image is passed as the error image for the head picture load.
        CuckooUtils.loadNetAndErrorImg(item.getHeadpic(),helper.getView(R.id.user_image),R.mipmap.default_image);
        helper.setText(R.id.user_name,item.getNickname());
        helper.setText(R.id.phone,item.getUsername());
        helper.setText(R.id.type_name,type);
        // The add time is in seconds and Date needs milliseconds. Multiplying by 1000L does the
        // arithmetic in long, because 1,600,000,000 seconds is 1,600,000,000,000 ms, which is past
        // int's maximum of 2,147,483,647.
        helper.setText(R.id.time, TimeUtils.date2String(new Date(item.getAddtime()*1000L)));
    }
}
