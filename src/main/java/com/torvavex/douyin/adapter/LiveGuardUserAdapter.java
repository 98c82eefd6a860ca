/*
 * Lists guard users, showing each one's avatar, nickname, level name, level badge and contribution
 * total. The avatar and the badge are loaded through two different GlideUtils methods,
 * loadHeadImgToView and loadNetImgToView.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.LiveGuardUserListBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveGuardUserAdapter extends BaseQuickAdapter<LiveGuardUserListBean.DataBean, BaseViewHolder> {

    private Context context;

    public LiveGuardUserAdapter(Context context, @Nullable List<LiveGuardUserListBean.DataBean> data) {
        super(R.layout.item_guard_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGuardUserListBean.DataBean item) {
        GlideUtils.loadHeadImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.im_head));
        // The setText calls can be chained because each returns the same holder; e.g. a total of
        // 12 reads "贡献12票".
        helper.setText(R.id.tv_name, item.getNickname()).setText(R.id.tv_level, item.getLevel_name()).setText(R.id.tv_ticket, "贡献" + item.getTotal() + "票");

        GlideUtils.loadNetImgToView(item.getLevel_img(), (ImageView) helper.getView(R.id.im_level));
    }
}
