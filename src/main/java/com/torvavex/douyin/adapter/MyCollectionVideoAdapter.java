/*
 * Shows collected videos as a cover image, passing pic_public_cover to the loader along with the
 * URL, plus the video's follow count.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 类描述：我的收藏
 */
public class MyCollectionVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    private int dp1;
    private int itemWidth;
    private int margin;

    private Context mContext;


    public MyCollectionVideoAdapter(@Nullable List<Video> data, Context context) {
        super(R.layout.item_my_collection_video, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {

        CuckooUtils.loadNetImgToView(item.getImg(), (ImageView) helper.getView(R.id.video_img), R.drawable.pic_public_cover);

        // The follow count is shown as its plain decimal value, for example 1200 as "1200", with
        // no abbreviation.
        helper.setText(R.id.like_num, String.valueOf(item.getFollow_num()));

    }
}
