/*
 * Lists recommended goods, using each string as the price shown after a yuan sign.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooGoodRecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CuckooGoodRecommendAdapter(@Nullable List<String> data) {
        super(R.layout.item_good_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown as given after "¥ ", without being parsed or formatted.
        helper.setText(R.id.tv_good_price, "¥ " + item);
    }
}
