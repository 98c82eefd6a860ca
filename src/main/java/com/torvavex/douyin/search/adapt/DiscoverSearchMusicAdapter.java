/*
 * Binds music search results into item_discover_music_search rows showing the singer image, song
 * name, nickname and use count.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.DiscoverMusicBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscoverSearchMusicAdapter extends BaseQuickAdapter<DiscoverMusicBean, BaseViewHolder> {

    /**
     * Stored at construction alongside the data list.
     */
    private Context context;

    public DiscoverSearchMusicAdapter(Context context, @Nullable List<DiscoverMusicBean> data) {
        super(R.layout.item_discover_music_search, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverMusicBean item) {
        // With no singer image, the view shows the placeholder, not a picture from a
        // recycled row.
        if (item.getM_singerimg() != null && !item.getM_singerimg().equals("")) {
            CuckooUtils.loadNetImgToView(item.getM_singerimg(),
                    (ImageView) helper.getView(R.id.music_img));
        } else {
            ((ImageView) helper.getView(R.id.music_img)).setImageResource(R.drawable.res_image_placeholder);
        }
        // All three text views are set on every bind, so recycled rows show only this item's
        // values.
        helper.setText(R.id.music_name, item.getM_name());
        helper.setText(R.id.music_nickname, item.getNickname());
        // Converting to text first stops setText from reading a numeric value as a string resource
        // id.
        helper.setText(R.id.music_use_num, String.valueOf(item.getM_usenum()));
    }
}
