/*
 * Lists bank cards, with each row showing the card's bank name and card number.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.BankListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooBankTableAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {
    public CuckooBankTableAdapter(@Nullable List<BankListBean> data) {
        super(R.layout.item_bank_card_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean bean) {
        helper.setText(R.id.tv_bank_name,bean.getBank_name());
        // The card number is shown exactly as stored.
        helper.setText(R.id.tv_cardnum,bean.getBank_number());
    }
}
