/*
 * Binds withdrawal records into the shared wallet row layout, with a fixed cash-out label, the
 * amount, the time and a status label.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CashAlipayListBean;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class CuckooWithdrawCashListAdapter extends BaseQuickAdapter<CashAlipayListBean.DataBean, BaseViewHolder> {
    public CuckooWithdrawCashListAdapter(@Nullable List<CashAlipayListBean.DataBean> data) {
        super(R.layout.item_wallet_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashAlipayListBean.DataBean dataBean) {
        // This setText overload takes string resource ids directly, so no lookup through a string
        // helper is needed.
        helper.setText(R.id.tv_type, R.string.cash_out);
        helper.setText(R.id.tv_money, dataBean.getNew_money());
        helper.setText(R.id.tv_time, TimeUtils.date2String(new Date(dataBean.getAddtime() * 1000L)));
        helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
        // Status 0 shows applying and 1 shows success; any other value shows failed.
        if (dataBean.getStatus() == 0) {
            helper.setText(R.id.tv_state, R.string.state_apply);
        } else if (dataBean.getStatus() == 1) {
            helper.setText(R.id.tv_state,R.string.success);
        } else {
            helper.setText(R.id.tv_state, R.string.failed);
        }
    }
}
