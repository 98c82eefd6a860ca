/*
 * Puts each string into the money field of the wallet row layout and leaves the other views
 * untouched.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooWalletTableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CuckooWalletTableAdapter(@Nullable List<String> data) {
        super(R.layout.item_wallet_table, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tv_money, s.toString());
    }
}
