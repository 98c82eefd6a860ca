/*
 * Binds Video items into item_same_music_video cells sized from a third of the screen width,
 * filling the member count, title, author name, and rounded avatar and cover. The size and margin
 * are computed once per adapter and applied identically to every position.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CuckooSameVideoAdapter extends BaseQuickAdapter<Video ,BaseViewHolder> {

    private int dp1 = ConvertUtils.dp2px(1);
    private int margin = dp1 * 3;
    /**
     * A third of the screen minus 8dp; for 1080px with dp1 = 3 this is 360 − 24 = 336px.
     */
    private int itemWidth = (ScreenUtils.getScreenWidth() / 3) - dp1 * 8;

    public CuckooSameVideoAdapter(@Nullable List<Video> data) {
        super(R.layout.item_same_music_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // The height equals itemWidth and the width wraps content, with 3dp margins on every side
        // regardless of position.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemWidth);
        params.setMargins(margin, margin, margin, margin);
        helper.getConvertView().setLayoutParams(params);
        helper.setText(R.id.member_count_tv, item.getMember_count());
        helper.setText(R.id.item_video_title, item.getTitle());
        helper.setText(R.id.item_video_author_name, item.getNickname());
        CircleImageView headImg = helper.getView(R.id.item_video_headimg);
        // The avatar and the cover both load through loadRoundToView with the same argument, 10.
        GlideUtils.loadRoundToView(item.getHeadpic(), headImg, 10);
        ImageView videoHeadImg = helper.getView(R.id.item_video_thumb);
        GlideUtils.loadRoundToView(item.getImg(), videoHeadImg, 10);
    }
}
