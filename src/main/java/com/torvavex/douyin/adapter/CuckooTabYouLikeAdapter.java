/*
 * Shows each string as a price, prefixed with "¥ " and left unformatted, so "12.5" shows as "¥
 * 12.5".
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooTabYouLikeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CuckooTabYouLikeAdapter(@Nullable List<String> data) {
        super(R.layout.item_you_like_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView priceTextView = helper.getView(R.id.tv_good_price);
        priceTextView.setText("¥ " + item);

    }
}
