/*
 * Binds transfer records into the shared wallet row layout. Each row shows the recipient name, the
 * amount, the time and a status label.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.TransferListBackBean;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class CuckooTransferListAdapter extends BaseQuickAdapter<TransferListBackBean.DataBean, BaseViewHolder> {
    public CuckooTransferListAdapter(@Nullable List<TransferListBackBean.DataBean> data) {
        super(R.layout.item_wallet_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferListBackBean.DataBean dataBean) {
        // The type label is the "pass to" string followed by the recipient name in parentheses.
        helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.pass_to)
                + "(" + dataBean.getTransfer_name() + ")");
        helper.setText(R.id.tv_money, dataBean.getMoney());
        // addtime is in seconds and is multiplied into milliseconds for Date, so 60 becomes 60000
        // ms.
        helper.setText(R.id.tv_time, TimeUtils.date2String(new Date(dataBean.getAddtime() * 1000L)));
        // The status view is made visible on every bind because the same layout is reused by other
        // lists that hide it.
        helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
        // Status 0 shows the applying label and 1 shows success; any other value, negatives
        // included, shows failed.
        if (dataBean.getStatus() == 0) {
            helper.setText(R.id.tv_state, CuckooStringUtils.getResString(R.string.state_apply));
        } else if (dataBean.getStatus() == 1) {
            helper.setText(R.id.tv_state, CuckooStringUtils.getResString(R.string.success));
        } else {
            helper.setText(R.id.tv_state, CuckooStringUtils.getResString(R.string.failed));
        }
    }

}
