/*
 * Binds collected goods into item_collect_shop rows showing a cover image, title, type icon, price
 * and count. The type icon comes from the model_id passed to the constructor, so every row in one
 * adapter shares the same icon.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CollectionGoodBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 类描述：我的收藏 商品
 */
public class MyCollectGoodAdapter extends BaseQuickAdapter<CollectionGoodBean.DataBean, BaseViewHolder> {


    private Context context;
    private String model_id;

    public MyCollectGoodAdapter(Context context,
                                @Nullable List<CollectionGoodBean.DataBean> list,String model_id) {
        super(R.layout.item_collect_shop, list);
        this.context = context;
        this.model_id=model_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionGoodBean.DataBean item) {

        Glide.with(CuckooApplication.getAppContext()).load(item.getIcon())
                .into((ImageView)helper.getView(R.id.item_video_thumb));
        helper.setText(R.id.item_title, "　 "+item.getTitle());

        ImageView iv_type = helper.getView(R.id.iv_type);
        // model_id "1" picks the goods icon, "3" the hotel icon and "2" the spot icon. Any other
        // value leaves whatever icon the recycled view already had.
        if ("1".equals(model_id)) {
            iv_type.setImageResource(R.mipmap.ic_type_good);
        } else if ("3".equals(model_id)) {
            iv_type.setImageResource(R.mipmap.ic_type_hotel);
        } else if ("2".equals(model_id)) {
            iv_type.setImageResource(R.mipmap.ic_type_spot);
        }
        //售价
        helper.setText(R.id.product_price_tv, "¥" + (item.getPrice() > 0 ? String.format("%.2f", item.getPrice() / 100.0) : "0.00"));
        helper.setText(R.id.tv_num, item.getCount() + "");


    }
}
