/*
 * Binds wallet earnings records into the shared wallet row layout. It shows the amount, the time
 * and a label chosen by the record's style; the status view stays hidden.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.WalletDetailListBean;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class CuckooWalletListAdapter extends BaseQuickAdapter<WalletDetailListBean.DataBean, BaseViewHolder> {
    public CuckooWalletListAdapter(@Nullable List<WalletDetailListBean.DataBean> data) {
        super(R.layout.item_wallet_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailListBean.DataBean dataBean) {
        helper.setText(R.id.tv_money, dataBean.getEarnings());
        // addtime seconds times 1000L give the milliseconds Date expects, so 60 becomes 60000.
        helper.setText(R.id.tv_time, TimeUtils.date2String(new Date(dataBean.getAddtime() * 1000L)));
        // Earnings have no status, so the status view this layout shares with the transfer and
        // withdrawal lists is hidden.
        helper.getView(R.id.tv_state).setVisibility(View.GONE);

        // Styles 1 to 4 map to the platform bonus, flop win, invite reward and charge reward
        // labels.
        if (dataBean.getStyle() == 1) {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.platform_bonus));
        } else if (dataBean.getStyle() == 2) {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.flop_winning));
        } else if (dataBean.getStyle() == 3) {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.invite_success_award));
        } else if (dataBean.getStyle() == 4) {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.charge_award));
        }else {
            helper.setText(R.id.tv_type, CuckooStringUtils.getResString(R.string.look_video_award));
        }
    }

}
