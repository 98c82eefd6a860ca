/*
 * Binds live search results into item_index_live cards, each with a network thumbnail and a title.
 * The card size is computed once from the screen width when the adapter is built, then applied to
 * every row in convert.
 */
package com.torvavex.douyin.search.adapt;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.DiscoverLiveSearchListBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscoverSearchLiveAdapter extends BaseQuickAdapter<DiscoverLiveSearchListBean.DataBean, BaseViewHolder> {

    /**
     * Pixels per dp on this device; margin and itemWidth are both built from it.
     */
    private int dp1 = ConvertUtils.dp2px(1);
    private int margin = 5 * dp1;
    /**
     * Half the screen minus 8 dp: on a 1080 px wide screen at 3 px per dp, 540 − 24 = 516 px.
     */
    private int itemWidth = ScreenUtils.getScreenWidth() / 2 - 8 * dp1;

    public DiscoverSearchLiveAdapter(@Nullable List<DiscoverLiveSearchListBean.DataBean> data) {
        super(R.layout.item_index_live, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscoverLiveSearchListBean.DataBean cuckooVideoBean) {
        // The height is 1.5 times itemWidth in integer math, e.g. 516 + 258 = 774 px; the width
        // wraps its content.
        RecyclerView.LayoutParams cardViewLp =
                new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, itemWidth + itemWidth / 2);
        // The same 5 dp on all four sides, e.g. 15 px at 3 px per dp.
        cardViewLp.setMargins(margin, margin, margin, margin);
        // Replacing the row's layout params on every bind means recycled rows also get this size.
        holder.getConvertView().setLayoutParams(cardViewLp);
        ImageView ivCustomLiveImg = holder.getView(R.id.item_video_thumb);
        GlideUtils.loadNetImgToView(cuckooVideoBean.getImg(), ivCustomLiveImg);
        holder.setText(R.id.item_video_title,cuckooVideoBean.getTitle());
    }
}
