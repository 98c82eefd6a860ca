/*
 * Shows PopularAnchorBean items as item_recommend_anchor_layout cells of fixed width, each with
 * the anchor's head image and nickname. The cell width fits three cells across the screen after a
 * 10dp allowance.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.PopularAnchorBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooRecommendAnchorAdapter extends BaseQuickAdapter<PopularAnchorBean, BaseViewHolder> {
    /**
     * (screen − 10dp) / 3 with integer division, for example (1080 − 30) / 3 = 350px. Any
     * remainder pixels are dropped.
     */
    private int width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(10)) / 3;

    public CuckooRecommendAnchorAdapter(@Nullable List<PopularAnchorBean> data) {
        super(R.layout.item_recommend_anchor_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularAnchorBean item) {
        // Only the width is fixed; the height wraps the content.
        helper.getConvertView().setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView headView = helper.getView(R.id.anchor_head_iv);
        GlideUtils.loadNetImgToView(item.getHeadpic(), headView);
        helper.setText(R.id.anchor_head_title_tv, item.getNickname());
    }
}
