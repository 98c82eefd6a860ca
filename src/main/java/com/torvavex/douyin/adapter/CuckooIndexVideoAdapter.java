/*
 * Binds Video items into item_index_video cards for a two-column-sized list, where convert sets
 * the card size from the item's position and then fills the follow count, title, author, avatar,
 * cover and ad label. The sizes derive from fields computed once from the screen width when the
 * adapter is built.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class CuckooIndexVideoAdapter extends BaseQuickAdapter<Video ,BaseViewHolder> {

    private int dp1 = ConvertUtils.dp2px(1);
    private int margin = dp1 * 3;
    /**
     * Half the screen width minus 8dp; for 1080px with dp1 = 3 this is 516px.
     */
    private int itemWidth = (ScreenUtils.getScreenWidth() / 2) - dp1 * 8;

    public CuckooIndexVideoAdapter(@Nullable List<Video> data) {
        super(R.layout.item_index_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // Position 0 is 1.5 × itemWidth tall (774px in the example). Every later card is 2 ×
        // itemWidth − 50dp tall (1032 − 150 = 882px), so only the first card is shorter. Margins
        // are 3dp on all sides in both cases.
        if (helper.getPosition() == 0) {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemWidth + itemWidth / 2);
            params.setMargins(margin, margin, margin, margin);
            helper.getConvertView().setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemWidth + itemWidth - ConvertUtils.dp2px(50));
            params.setMargins(margin, margin, margin, margin);
            helper.getConvertView().setLayoutParams(params);
        }

        helper.setText(R.id.member_count_tv, item.getFollow_num());
        helper.setText(R.id.item_video_title, item.getTitle());
        helper.setText(R.id.item_video_author_name, item.getNickname());
        CircleImageView headImg = helper.getView(R.id.item_video_headimg);
        // The avatar goes through loadHeadImgToView, while the cover uses loadNetImgToView.
        GlideUtils.loadHeadImgToView(item.getHeadpic(), headImg);
        ImageView videoHeadImg = helper.getView(R.id.item_video_thumb);
        GlideUtils.loadNetImgToView(item.getImg(), videoHeadImg);
        // Only is_ads == 2 shows the ad label; the GONE branch resets recycled holders.
        if( item.getIs_ads() == 2){
            helper.getView(R.id.item_video_ads_logo_tv).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.item_video_ads_logo_tv).setVisibility(View.GONE);
        }
    }
}
