/*
 * Shows a grid of image slots in which a non-empty string is loaded as an image with a delete
 * icon, and an empty string shows the add placeholder. The maxCount check decides when every slot
 * counts as filled, and the isLook flag hides all delete icons for a read-only view. Taps on the
 * image and on the delete icon go to the host as child clicks.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddShopInfoImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    private boolean isLook;

    /**
     * This is the slot limit used by convert. Its last index, maxCount - 1, is the slot checked to
     * decide whether the list is full.
     */
    private int maxCount = 1;

    public AddShopInfoImgAdapter(Context context, @Nullable List<String> data, int maxCount, boolean isLook) {
        super(R.layout.adapter_redact_shop_info_img, data);
        this.context = context;
        this.data = data;
        this.maxCount = maxCount;
        this.isLook = isLook;
    }

    /**
     * This initializer runs before the constructor body, which then replaces it with the list
     * passed in, so the adapter and this field share one list.
     */
    private List<String> data = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The list counts as full when it has at least maxCount entries and the entry at maxCount
        // - 1 is non-empty. In that case every row is loaded as an image. For example, with
        // maxCount 3 and ["a","b","c"] no add placeholder appears.
        if (data.size()>=maxCount&&!TextUtils.isEmpty(data.get(maxCount-1))){
            UiHelper.loadImg((ImageView) helper.getView(R.id.redact_img), item);
            helper.getView(R.id.iv_delete_image).setVisibility(View.VISIBLE);
        }else if (!TextUtils.isEmpty(item)){
            UiHelper.loadImg((ImageView) helper.getView(R.id.redact_img), item);
            helper.setBackgroundRes(R.id.redact_img, 0);
            helper.getView(R.id.iv_delete_image).setVisibility(View.VISIBLE);
        }else {
            ((ImageView)helper.getView(R.id.redact_img)).setScaleType(ImageView.ScaleType.CENTER_CROP);
            helper.setImageResource(R.id.redact_img, R.mipmap.add_good_info);
            helper.getView(R.id.iv_delete_image).setVisibility(View.GONE);
        }
        // This runs after the branches above, so in read-only mode the delete icon stays hidden
        // whichever branch ran.
        if (isLook){
            helper.getView(R.id.iv_delete_image).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.redact_img);
        helper.addOnClickListener(R.id.iv_delete_image);


    }
}
