/*
 * Lists bank types, with each row showing the bean's bank name.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.BankTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooBankSelectAdapter extends BaseQuickAdapter<BankTypeBean, BaseViewHolder> {
    public CuckooBankSelectAdapter(@Nullable List<BankTypeBean> data) {
        super(R.layout.item_bank_select_table, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, BankTypeBean bean) {
        helper.setText(R.id.tv_bankname,bean.getBank_name());

    }
}
