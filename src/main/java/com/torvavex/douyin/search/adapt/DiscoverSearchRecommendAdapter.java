/*
 * Binds SearchRecommendBean regions into item_discover_recommend_search cards showing a region
 * image and name. Margins alternate by even or odd position, so when the cards sit in two columns
 * the edges and the gap between cards get the same width.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.SearchRecommendBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscoverSearchRecommendAdapter extends BaseQuickAdapter<SearchRecommendBean.DataBean, BaseViewHolder> {

    private Context context;

    private int margin;

    public DiscoverSearchRecommendAdapter(Context context, @Nullable List<SearchRecommendBean.DataBean> data) {
        super(R.layout.item_discover_recommend_search, data);
        this.context = context;

        // 5 dp converted to pixels once at construction and reused for every card.
        margin = ConvertUtils.dp2px(5);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRecommendBean.DataBean item) {

        // At 3 px per dp, an even position gets margins of 30, 15, 15, 15 px (left, top, right,
        // bottom) and an odd position gets 15, 15, 30, 15, so two neighbours sit 15 + 15 = 30 px
        // apart.
        if (helper.getPosition() % 2 == 0) {
            RecyclerView.LayoutParams cardViewLp =
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            cardViewLp.setMargins(margin * 2, margin, margin, margin);
            helper.getConvertView().setLayoutParams(cardViewLp);
        } else {
            RecyclerView.LayoutParams cardViewLp =
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            cardViewLp.setMargins(margin, margin, margin * 2, margin);
            helper.getConvertView().setLayoutParams(cardViewLp);
        }

        ImageView imageView = helper.getView(R.id.img);
        // A null or empty region image URL sets the default image straight away instead of loading
        // from the network, clearing any picture from a recycled card.
        if(!TextUtils.isEmpty(item.getRegion_img())){
            CuckooUtils.loadNetImgToView(item.getRegion_img(), imageView, R.mipmap.default_image);
        }else{
            imageView.setImageResource(R.mipmap.default_image);
        }
        // The region name fills the title on every bind.
        helper.setText(R.id.tv_title, item.getRegion_name());
    }
}
