/*
 * Binds each category to a row that shows its title and its icon, loaded from a URL.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CategoryData;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryChildrenAdapter extends BaseQuickAdapter<CategoryData, BaseViewHolder> {

    /**
     * This holds the same list reference that was given to the base adapter.
     */
    private List<CategoryData> listData;

    public CategoryChildrenAdapter(@Nullable List<CategoryData> data) {
        super(R.layout.item_morelist, data);
        listData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryData model) {
        helper.setText(R.id.tv_name, model.getTitle());
        ImageView imageView = helper.getView(R.id.iv_img);
        // The icon field is treated as a network image address and loaded into the row's image
        // view.
        GlideUtils.loadNetImgToView(model.getIcon(), imageView);

    }


}
