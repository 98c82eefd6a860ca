/*
 * Lists system messages with a title, a yyyy-MM-dd date and a forward arrow shown only for some
 * message types.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgSysBean;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgSysTableAdapter extends BaseQuickAdapter<MsgSysBean.NewsBean.DataBean, BaseViewHolder> {

    private Context context;

    public MsgSysTableAdapter(Context context, @Nullable List<MsgSysBean.NewsBean.DataBean> data) {
        super(R.layout.item_sys_msg, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgSysBean.NewsBean.DataBean item) {
        helper.setText(R.id.tv_content,item.getNews_title());
        // news_time is multiplied by 1000L, seconds to milliseconds, in long arithmetic before
        // being formatted as a date.
        helper.setText(R.id.tv_time,TimeUtils.millis2Strings(item.getNews_time() * 1000L, "yyyy-MM-dd"));

        // Types 1 and 6 show the arrow. Other types use INVISIBLE rather than GONE, so the arrow's
        // space is kept and the row layout does not shift.
        if (item.getMessage_type() == 1 || item.getMessage_type() == 6) {
            helper.getView(R.id.iv_go_right).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_go_right).setVisibility(View.INVISIBLE);
        }
    }
}
