/*
 * Lists payment methods with name and icon, and marks as checked the single row whose adapter
 * position equals selected.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.PayTypeBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is checked until setSelected is called.
     */
    private int selected = -1;

    public PayTypeAdapter(@Nullable List<PayTypeBean> data) {
        super(R.layout.item_pay_menu, data);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        // Redraws every row so the old choice loses its check and the new one gains it.
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, PayTypeBean item) {
        holder.setText(R.id.tv_name, item.getName());
        GlideUtils.loadNetImgToView(item.getIcon(), (ImageView) holder.getView(R.id.iv_pay_icon));
        ImageView cb_check = (ImageView) holder.getView(R.id.cb_check);
        // Compares against the adapter position, so selected must count any header rows the
        // adapter holds.
        if(getSelected() == holder.getAdapterPosition()){
            cb_check.setImageResource(R.mipmap.ic_check_selected);
        }else {
            cb_check.setImageResource(R.mipmap.ic_check_unselecte);
        }
    }
}
