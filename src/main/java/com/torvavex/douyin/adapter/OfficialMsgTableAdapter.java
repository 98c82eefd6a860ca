/*
 * Binds official messages into rows showing the title and a formatted send time.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.OfficialMsgBackBean;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

/**
 * 类描述：官方消息列表
 */
public class OfficialMsgTableAdapter extends BaseQuickAdapter<OfficialMsgBackBean.NewsBean.DataBean, BaseViewHolder> {

    private Context context;

    public OfficialMsgTableAdapter(Context context,
                                   @Nullable List<OfficialMsgBackBean.NewsBean.DataBean> list) {
        super(R.layout.item_official_msg_table, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OfficialMsgBackBean.NewsBean.DataBean item) {


        helper.setText(R.id.tv_title, item.getNews_title());

        // news_time is in seconds and Date takes milliseconds. The 1000L keeps the product a long,
        // so 90 becomes 90000 ms, and large int second counts do not overflow.
        Date d = new Date(item.getNews_time() * 1000L);

        helper.setText(R.id.tv_time, TimeUtils.date2String(d));

    }

}
