/*
 * Shows each gift-quantity option as a number and a name, drawing the row whose adapter position
 * equals the selected index in the main color and every other row in the default gray. Callers
 * change the selection through setSelect, which rebinds the whole list so both the old and the new
 * highlight are redrawn.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.GiftNumListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GiftCountAdapter extends BaseQuickAdapter<GiftNumListModel.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Adapter position of the highlighted row; it starts at 0, so the first option is highlighted
     * before any selection is made.
     */
    private int select;

    public GiftCountAdapter(Context context, @Nullable List<GiftNumListModel.DataBean> data) {
        super(R.layout.sel_count_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftNumListModel.DataBean item) {
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView name = helper.getView(R.id.name);
        tv_num.setText(item.getNum());
        name.setText(item.getName());
        if (getSelect() == helper.getAdapterPosition()) {
            tv_num.setTextColor(context.getResources().getColor(R.color.main_color));
            name.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            tv_num.setTextColor(context.getResources().getColor(R.color.color_333333));
            name.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }
}
