/*
 * Fills a three-column grid of square video covers, sizing each cell from the screen width and
 * placing it by column, then loading the cover image and view count for each item.
 */
package com.torvavex.douyin.main.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MinePageVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    private Context mContext;
    private int margin;
    private int itemWidth;

    public MinePageVideoAdapter(@Nullable List<Video> data, Context mContext) {
        super(R.layout.item_mine_page_video, data);
        this.mContext = mContext;
        // Base gap in pixels; inner gaps between cells become two margins wide, and the outer
        // edges are given a double margin to match.
        margin = ConvertUtils.dp2px(5);
        // Per row the horizontal margins add up to 10+5, 5+5 and 5+10 dp, which is the 40dp
        // subtracted here. For example, a 1080px screen at density 3 gives (1080 - 120) / 3 =
        // 320px per square cell.
        itemWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40))/3;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // position % 3 gives the column: 0 is the left column, 1 the middle and 2 the right, so
        // the double margin lands on the outer screen edge of the row.
        if (helper.getPosition() % 3 == 0){
            // Width and height are both itemWidth, which keeps every cover square whatever size
            // the image has.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, itemWidth);
            layoutParams.setMargins(margin * 2, margin, margin, margin);
            helper.getConvertView().setLayoutParams(layoutParams);
        }else if (helper.getPosition() % 3 == 1){
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, itemWidth);
            layoutParams.setMargins(margin, margin, margin, margin);
            helper.getConvertView().setLayoutParams(layoutParams);
        }else if (helper.getPosition() % 3 == 2){
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, itemWidth);
            layoutParams.setMargins(margin, margin, margin * 2, margin);
            helper.getConvertView().setLayoutParams(layoutParams);
        }
        // pic_public_cover is shown as a placeholder until the network image for this item is
        // loaded into video_img.
        CuckooUtils.loadNetImgToView(item.getImg(), helper.getView(R.id.video_img), R.drawable.pic_public_cover);
        helper.setText(R.id.like_num, item.getViewed());

    }

}
