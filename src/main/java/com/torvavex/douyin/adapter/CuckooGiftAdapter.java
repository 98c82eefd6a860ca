/*
 * Binds each gift to a cell with its icon, name and price in gold coins. The cell background shows
 * whether the gift's is_select value equals 1.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CuckooLiveGiftModel;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooGiftAdapter extends BaseQuickAdapter<CuckooLiveGiftModel, BaseViewHolder> {
    public CuckooGiftAdapter(@Nullable List<CuckooLiveGiftModel> data) {
        super(R.layout.item_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooLiveGiftModel item) {
        // 0 is passed as the resource argument, so no resource id is supplied for this load.
        CuckooUtils.loadNetImgToView(item.getIcon(), helper.getView(R.id.item_iv_icon), 0);
        helper.setText(R.id.item_tv_name, item.getName());
        helper.setText(R.id.item_tv_coin, item.getDiamonds() + "金币");
        // is_select is converted with toInt and compared with 1. Every other result, including 0,
        // shows the unselected background.
        if (CuckooStringUtils.toInt(item.getIs_select()) == 1) {
            helper.setBackgroundRes(R.id.ll_gift_bg, R.drawable.bg_select_gift);
        } else {
            helper.setBackgroundRes(R.id.ll_gift_bg, R.drawable.bg_unselect_gift);
        }
    }
}
