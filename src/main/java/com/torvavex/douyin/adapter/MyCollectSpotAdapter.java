/*
 * Binds collected scenic spots into item_collect_spot cards with image, title, price and count,
 * giving each card its own margins.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CollectionGoodBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 类描述：我的收藏 景点收藏
 */
public class MyCollectSpotAdapter extends BaseQuickAdapter<CollectionGoodBean.DataBean, BaseViewHolder> {


    private Context context;
    private int margin;

    public MyCollectSpotAdapter(Context context,
                                @Nullable List<CollectionGoodBean.DataBean> list) {
        super(R.layout.item_collect_spot, list);
        this.context = context;
        // 5dp is converted to pixels once here, so binds reuse the value instead of converting it
        // for every row.
        margin = ConvertUtils.dp2px(5);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionGoodBean.DataBean item) {


        // Fresh layout params on every bind give each card full width and content height.
        // Horizontal margins are 10dp (margin*2) and vertical margins are 5dp.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin*2,margin,margin*2,margin);
        helper.getConvertView().setLayoutParams(layoutParams);

        Glide.with(CuckooApplication.getAppContext()).load(item.getIcon())
                .into((ImageView)helper.getView(R.id.img));
        helper.setText(R.id.item_title, item.getTitle());

        // Price is in cents: 2500 shows as ¥25.00, and zero or below falls back to ¥0.00.
        helper.setText(R.id.tv_price, "¥" + (item.getPrice() > 0 ? String.format("%.2f", item.getPrice() / 100.0) : "0.00"));//售价
        helper.setText(R.id.item_score, item.getCount() + "");


    }
}
