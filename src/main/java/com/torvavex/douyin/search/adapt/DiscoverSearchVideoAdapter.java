/*
 * Binds Video entries into item_discover_video_search cards showing the author nickname,
 * thumbnail, viewed count and title. Cards are 187 dp high, and their margins alternate between
 * even and odd positions.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscoverSearchVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    private Context context;
    private int margin;
    private int itemWidth;
    public DiscoverSearchVideoAdapter( Context context, @Nullable List<Video> data) {
        super(R.layout.item_discover_video_search, data);
        this.context = context;

        // 5 dp converted to pixels once; convert uses this value and its double.
        margin = ConvertUtils.dp2px(5);

    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {

        // Even positions get 10 dp on the left and odd positions 10 dp on the right, with 5 dp
        // elsewhere. At 3 px per dp the edge margins are 30 px and two neighbouring cards sit 15 +
        // 15 = 30 px apart.
        if (helper.getPosition() % 2 == 0) {
            RecyclerView.LayoutParams cardViewLp =
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(187));
            cardViewLp.setMargins(margin * 2, margin, margin, margin);
            helper.getConvertView().setLayoutParams(cardViewLp);
        } else {
            RecyclerView.LayoutParams cardViewLp =
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(187));
            cardViewLp.setMargins(margin, margin, margin * 2, margin);
            helper.getConvertView().setLayoutParams(cardViewLp);
        }
        helper.setText(R.id.user_name,item.getNickname());
        ImageView imageView = helper.getView(R.id.video_img);
        // A null or empty thumbnail URL falls back to the default image, so a recycled card shows
        // no stale picture.
        if (item.getImg() != null && !item.getImg().equals("")) {
            CuckooUtils.loadNetImgToView(item.getImg(), imageView, R.mipmap.default_image);
        } else {
            imageView.setImageResource(R.mipmap.default_image);
        }
        // The viewed count goes into the view with the like_num id.
        helper.setText(R.id.like_num, item.getViewed());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
