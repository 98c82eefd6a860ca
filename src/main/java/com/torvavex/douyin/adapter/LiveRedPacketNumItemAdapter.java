/*
 * Renders the selectable amount chips of a red-packet picker and marks one position as selected.
 * The selected index lives in the adapter. setSelect triggers a full rebind, so both the old and
 * the new chip restyle.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CuckooGetLiveRedPacketList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveRedPacketNumItemAdapter extends BaseQuickAdapter<CuckooGetLiveRedPacketList.DataBean, BaseViewHolder> {

    /**
     * Adapter position of the chosen chip. The int default of 0 means the first row appears
     * selected until setSelect is called.
     */
    private int select;

    public LiveRedPacketNumItemAdapter(@Nullable List<CuckooGetLiveRedPacketList.DataBean> data) {
        super(R.layout.item_red_packet_num_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooGetLiveRedPacketList.DataBean item) {
        helper.setText(R.id.tv_num, item.getMoney());
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        // The row, unit and amount views are toggled together so all three carry the same selected
        // state. Both branches run because a recycled holder would otherwise keep its old state.
        if (helper.getAdapterPosition() == getSelect()) {
            rl_item.setSelected(true);
            helper.getView(R.id.tv_unit).setSelected(true);
            helper.getView(R.id.tv_num).setSelected(true);
        } else {
            rl_item.setSelected(false);
            helper.getView(R.id.tv_unit).setSelected(false);
            helper.getView(R.id.tv_num).setSelected(false);
        }
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        // A full refresh is used because the previously selected row is not tracked and must also
        // be redrawn.
        notifyDataSetChanged();
    }
}
