package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MusicType;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Grid of every music category on the "more categories" screen: icon above title, in the same cell
 * layout as the category strip. Taps go through the adapter's item-click listener.
 */
public class TypeMusicAdapter extends BaseQuickAdapter<MusicType.DataBean, BaseViewHolder> {

    private Context context;

    public TypeMusicAdapter(Context context, @Nullable List<MusicType.DataBean> data) {
        // item_music_type is shared with the category strip, so a change to it shows in both.
        super(R.layout.item_music_type, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicType.DataBean item) {
        helper.setText(R.id.music_type_name, item.getMt_title());
        // The icon is loaded on every bind, replacing what a recycled cell held.
        GlideUtils.loadImgToView(item.getMt_icon(), helper.getView(R.id.music_type_img_iv));
    }
}
