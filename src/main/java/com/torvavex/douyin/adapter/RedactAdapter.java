/*
 * Shows image slots for editing, where an empty string marks the add-image placeholder. convert
 * loads a picture into each filled slot and shows the plus image in each empty one. The delete
 * badge appears only on filled slots, and only while canEdit is true; setCanEdit toggles it and
 * redraws. Taps on the image and on the badge reach the base adapter's child click listener.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RedactAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean canEdit;
    private int defaultPlusImg = R.mipmap.default_image;
    private int maxCount = 1;
    private List<String> data = new ArrayList<>();
    private Context context;

    public RedactAdapter(Context context, @Nullable List<String> data, int maxCount, int defaultPlusImg) {
        super(R.layout.adapter_redact_list, data);
        this.context = context;
        this.data = data;
        this.maxCount = maxCount;
        this.defaultPlusImg = defaultPlusImg;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // When the list holds at least maxCount entries and the entry at maxCount-1 is a path,
        // every slot loads as a picture and no placeholder is drawn. For example, with maxCount 3
        // and three paths, all three load. With two paths and a trailing empty string, the empty
        // slot becomes the plus image.
        if (data.size() >= maxCount && !TextUtils.isEmpty(data.get(maxCount - 1))) {
            UiHelper.loadImg((ImageView) helper.getView(R.id.redact_img), item);
            helper.setVisible(R.id.redact_del, isCanEdit());
        } else {
            if (!TextUtils.isEmpty(item)) {
                UiHelper.loadImg((ImageView) helper.getView(R.id.redact_img), item);
                helper.setVisible(R.id.redact_del, isCanEdit());
            } else {
                ((ImageView) helper.getView(R.id.redact_img)).setScaleType(ImageView.ScaleType.CENTER_CROP);
                helper.setImageResource(R.id.redact_img, defaultPlusImg);
                // The placeholder never shows a delete badge, whatever canEdit is.
                helper.setVisible(R.id.redact_del, false);
            }
        }

        helper.addOnClickListener(R.id.redact_img);
        helper.addOnClickListener(R.id.redact_del);
    }
}
