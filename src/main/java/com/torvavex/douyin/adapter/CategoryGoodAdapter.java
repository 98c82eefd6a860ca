/*
 * Lists goods with title, icon, sales count and a price. The price arrives as a string in cents
 * and is shown as yuan with two decimals.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryGoodAdapter extends BaseQuickAdapter<GoodModel, BaseViewHolder> {
    private Context mContext;

    public CategoryGoodAdapter(Context mContext, @Nullable List<GoodModel> data) {
        super(R.layout.item_category_good, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        UiHelper.loadImg((ImageView) helper.getView(R.id.iv_img), item.getIcon());
        helper.setText(R.id.tv_sales, "销量 " + item.getOrder_count());
        double money = 0.00;
        // The price string is parsed as whole cents, so "2500" shows ¥25.00. Zero or a negative
        // value shows ¥0.00. A value that is not an integer, such as "25.5", throws
        // NumberFormatException while the row is bound.
        if (Integer.parseInt(item.getPrice()) > 0)
            money = Integer.parseInt(item.getPrice()) / 100.0;
        helper.setText(R.id.tv_price, "¥" + String.format("%.2f", money));
    }
}
