/*
 * Lists wallet consumption records, with a type label chosen from the style code, the amount, and
 * the add time formatted as a date. The state view is hidden on every row.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.ConsumeRecordBean;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class CuckooConsumeRecordAdapter extends BaseQuickAdapter<ConsumeRecordBean.DataBean, BaseViewHolder> {
    public CuckooConsumeRecordAdapter(@Nullable List<ConsumeRecordBean.DataBean> data) {
        super(R.layout.item_wallet_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeRecordBean.DataBean item) {
        // Only styles 2 and 6 set a label. For any other style tv_type is left as it was, so a
        // recycled view keeps the text of an earlier row.
        if (item.getStyle() == 2) {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.flop_consumption));
        } else if (item.getStyle() == 6) {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.buy_coins));
        }
        helper.setText(R.id.tv_money, item.getConsumption());
        // The add time is in seconds. The 1000L factor turns it into milliseconds in long
        // arithmetic, which avoids int overflow.
        helper.setText(R.id.tv_time, TimeUtils.date2String(new Date(item.getAddtime() * 1000L)));
        helper.getView(R.id.tv_state).setVisibility(View.GONE);

    }
}
