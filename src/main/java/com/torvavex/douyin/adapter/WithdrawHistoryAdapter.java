/*
 * Shows each withdrawal record as a row with its time, its amount prefixed by a minus sign, and a
 * status text that reads in progress when the status string is "0" and successful otherwise.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.WithdrawHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WithdrawHistoryAdapter extends BaseQuickAdapter<WithdrawHistoryBean.DataBean, BaseViewHolder> {

    private Context mContext;

    public WithdrawHistoryAdapter(@Nullable List<WithdrawHistoryBean.DataBean> data, Context context) {
        super(R.layout.item_withdraw_history_layout, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawHistoryBean.DataBean item) {
        // Concatenating with "" turns addtime into text whatever its type.
        helper.setText(R.id.item_withdraw_time_tv, item.getAddtime() + "");
        // The amount is shown as a deduction, e.g. new_money "50.00" appears as "-50.00".
        helper.setText(R.id.item_withdraw_money_tv, "-" + item.getNew_money());
        // Comparing from the "0" literal means a null status matches no zero and shows the success
        // text.
        if ("0".equals(item.getStatus())) {
            helper.setText(R.id.item_withdraw_state_tv, "正在提现");
        } else {
            helper.setText(R.id.item_withdraw_state_tv, "提现成功");
        }
    }
}
