/*
 * Fills ranking rows with avatar, nickname, vote total and rank number. A tap on the avatar is
 * forwarded, with the row's uid, to the listener the host sets through setHeadClickListener.
 * Numbering starts at 4 rather than 1.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.JsonRequestRank;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RankListAdaper extends BaseQuickAdapter<JsonRequestRank.DataBeanX.DataBean, BaseViewHolder> {
    private HeadClickListener headClickListener;

    public RankListAdaper(@Nullable List<JsonRequestRank.DataBeanX.DataBean> data) {
        super(R.layout.item_rank_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JsonRequestRank.DataBeanX.DataBean item) {
        GlideUtils.loadHeadImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.item_rank_list_head_civ));
        // Rank is position plus 4, so position 0 shows 4 and position 6 shows 10; the total has a
        // fixed suffix appended.
        helper.setText(R.id.item_rank_list_nickname_tv, item.getNickname())
                .setText(R.id.item_rank_list_coin_tv, item.getTotal() + "票")
                .setText(R.id.item_rank_list_num_tv, "" + (helper.getPosition() + 4));
        // A fresh listener on each bind makes a recycled row report the uid of the item it now
        // shows. The listener field is read at tap time, so it must be set before any tap.
        helper.setOnClickListener(R.id.item_rank_list_head_civ, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headClickListener.onHeadClickListener(item.getUid());
            }
        });
    }

    public void setHeadClickListener(HeadClickListener headClickListener) {
        this.headClickListener = headClickListener;
    }

    public interface HeadClickListener {
        void onHeadClickListener(int uid);
    }
}
