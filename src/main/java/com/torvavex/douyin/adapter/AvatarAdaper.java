/*
 * Binds each user in the list to a row that shows only the user's head picture, loaded from its
 * URL.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AvatarAdaper extends BaseQuickAdapter<CuckooUserListInfoBean, BaseViewHolder> {
    public AvatarAdaper(@Nullable List<CuckooUserListInfoBean> data) {
        super(R.layout.item_acatar_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooUserListInfoBean item) {
        // R.mipmap.ic_launcher is passed as the resource argument together with the head picture
        // URL.
        CuckooUtils.loadNetImgToView(item.getHeadpic(), helper.getView(R.id.iv_live_emcee_nickname), R.mipmap.ic_launcher);
    }
}
