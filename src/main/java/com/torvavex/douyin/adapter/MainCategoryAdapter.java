/*
 * Drives a category list in which the selection flag is stored on each CategoryData item rather
 * than in the adapter. Binding reads that flag to pick the text colour and row background.
 * setSelectItem clears every flag, sets the one at the given position and notifies the list so
 * rows redraw.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CategoryData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainCategoryAdapter extends BaseQuickAdapter<CategoryData, BaseViewHolder> {

    /**
     * The list given to the constructor; selection flags are written into its items.
     */
    private List<CategoryData> listData;

    public MainCategoryAdapter(@Nullable List<CategoryData> listData) {
        super(R.layout.item_mainlist, listData);
        this.listData = listData;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryData item) {
        helper.setText(R.id.mainitem_txt,item.getTitle());
        TextView view=  helper.getView(R.id.mainitem_txt);
        view.setTextColor(CuckooApplication.getInstance().getResources().getColor(item.isSelected()?R.color.main_color:R.color.color_999999));
        helper.getView(R.id.mainitem_layout).setBackgroundResource(item.isSelected()? R.color.white:R.color.tab_category_unselect_color);
    }

    /**
     * position indexes listData directly, so it must lie between 0 and size minus 1.
     */
    public void setSelectItem(int position) {
        setSelectedState(position);
    }

    private void clearAllSelectedState() {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setSelected(false);
        }
        // Refreshes all rows so the previously selected row returns to the unselected colours.
        notifyItemRangeChanged(0, getItemCount());
    }


    private void setSelectedState(int position) {
        clearAllSelectedState();
        listData.get(position).setSelected(true);
        // Clearing before setting leaves exactly one item flagged after each call.
        notifyItemChanged(position);
    }

}
