/*
 * Binds followed-user video rows: an avatar with the default image as placeholder, a cover using
 * the public cover drawable, the nickname and the title. No clicks are registered here.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooTabLAttentionAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    public CuckooTabLAttentionAdapter(@Nullable List<Video> data) {
        super(R.layout.item_tab_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        CuckooUtils.loadNetImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.item_tab_attention_head),R.mipmap.default_image);
        CuckooUtils.loadNetImgToView(item.getImg(), (ImageView) helper.getView(R.id.item_iv_thumb), R.drawable.pic_public_cover);
        helper.setText(R.id.item_tab_tv_name, item.getNickname());
        helper.setText(R.id.item_tab_tv_title, item.getTitle());
    }
}
