/*
 * Shows CuckooLiveListBean items as item_live_hot tiles, each sized to a square half the screen
 * wide and filled with a cover image, title and nickname.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CuckooLiveListBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooLiveItemAdapter extends BaseQuickAdapter<CuckooLiveListBean, BaseViewHolder> {
    /**
     * Computed once when the adapter is built, so a 1080px screen gives 540px tiles.
     */
    private int width = ScreenUtils.getScreenWidth() / 2;

    public CuckooLiveItemAdapter(@Nullable List<CuckooLiveListBean> data) {
        super(R.layout.item_live_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooLiveListBean item) {
        // Plain ViewGroup.LayoutParams set the width and height both to width, with no margins, so
        // the tiles are square.
        helper.getConvertView().setLayoutParams(new ViewGroup.LayoutParams(width, width));

        // The cover loads through CuckooUtils with cover_default passed as its drawable argument.
        CuckooUtils.loadNetImgToView(item.getHead_image(), helper.getView(R.id.iv_thumb), R.drawable.cover_default);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_name, item.getNickname());
    }
}
