/*
 * Shows product detail images stacked at full screen width, each loaded through UiHelper. Before
 * loading, convert resizes the image view: the width is set to the screen width, and the height
 * wraps the image up to a cap of ten screen widths.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private List<String> data = new ArrayList<>();

    public ShopInfoImgAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.adapter_shop_info_img, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.good_info_img);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The screen width is read on every bind, so rows bound after a width change use the new
        // value.
        int width = ScreenUtils.getScreenWidth();

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(params);
        imageView.setMaxWidth(width);
        // On a 1080-pixel-wide screen the cap is 10800 pixels; ImageView applies its max sizes
        // only when it adjusts its view bounds.
        imageView.setMaxHeight(width * 10);

        UiHelper.loadImg(imageView, item);
    }
}
