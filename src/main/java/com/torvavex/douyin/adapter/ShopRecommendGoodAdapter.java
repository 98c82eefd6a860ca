/*
 * Binds recommended goods into adapter_shop_recommend_good rows, loading each item's icon into
 * good_img and showing its title and a price in yuan.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.GetGoodInfoBean;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopRecommendGoodAdapter extends BaseQuickAdapter<GetGoodInfoBean.DataBean.RecommendGoodBean, BaseViewHolder> {

    /**
     * Set in the constructor to the same list handed to the base adapter, which replaces this
     * empty list.
     */
    private List<GetGoodInfoBean.DataBean.RecommendGoodBean> data = new ArrayList<>();
    private Context context;

    public ShopRecommendGoodAdapter(Context context, @Nullable List<GetGoodInfoBean.DataBean.RecommendGoodBean> data) {
        super(R.layout.adapter_shop_recommend_good, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGoodInfoBean.DataBean.RecommendGoodBean item) {
        UiHelper.loadImg((ImageView) helper.getView(R.id.good_img), item.getIcon());
        // Price is in cents, so 999 shows as ¥9.99, and zero or a negative value shows as ¥0.00.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, "¥" + (item.getPrice() > 0 ? String.format("%.2f", (double) item.getPrice() / 100) : "0.00"));
    }

}
