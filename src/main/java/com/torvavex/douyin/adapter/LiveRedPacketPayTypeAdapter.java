/*
 * Lists payment methods for a red packet with name, icon and a single-choice check image. The
 * chosen position is kept in the adapter; setSelect stores it and calls notifyDataSetChanged so
 * every row re-evaluates which check image to show.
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

public class LiveRedPacketPayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows the selected image before any call to setSelect.
     */
    private int select;

    public LiveRedPacketPayTypeAdapter(@Nullable List<PayTypeBean> data) {
        super(R.layout.item_red_packet_pay_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean item) {

        helper.setText(R.id.tv_name, item.getName());
        GlideUtils.loadNetImgToView(item.getIcon(), (ImageView) helper.getView(R.id.iv_pay_icon));
        ImageView cb_check = helper.getView(R.id.cb_check);//单选
        // Only the row whose adapter position equals select gets the selected image, so at most
        // one row looks checked.
        if (helper.getAdapterPosition() == getSelect()) {
            cb_check.setImageResource(R.mipmap.iv_red_packet_selected);
        } else {
            cb_check.setImageResource(R.mipmap.iv_red_packet_un_select);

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
