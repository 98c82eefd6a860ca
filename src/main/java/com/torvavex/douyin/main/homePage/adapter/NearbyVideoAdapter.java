/*
 * Binds Video items to item_image rows through BaseQuickAdapter, which inflates the layout and
 * calls convert once per bound row; it fills the same views as NearbyPageAdapter but sets no click
 * handling.
 */
package com.torvavex.douyin.main.homePage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NearbyVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    private Context mContext;

    public NearbyVideoAdapter(@Nullable List<Video> data, Context mContext) {
        super(R.layout.item_image, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        // cover_default serves as the fallback image for both the cover and the avatar.
        CuckooUtils.loadNetImgToView(item.getImg(), (ImageView) helper.getView(R.id.video_img), R.drawable.cover_default);
        CuckooUtils.loadNetAndErrorImg(item.getHeadpic(), (CircleImageView) helper.getView(R.id.owner_img), R.drawable.cover_default);
        // valueOf keeps the int from being read as a string resource id.
        helper.setText(R.id.like_num, String.valueOf(item.getFollow_num()));
        helper.setText(R.id.owner_name, item.getNickname());
        helper.setText(R.id.video_title, item.getTitle());
    }
}
