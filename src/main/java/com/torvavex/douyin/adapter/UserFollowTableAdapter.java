/*
 * Renders fan-message rows from item_user_follow_table with an avatar, the nickname and at most
 * one of two controls, tv_follow or tv_mutual_follow, picked from the entry's integer is_follow.
 * On the signed-in user's own entry, matched by uid, both controls are hidden. No click handling
 * is set up here.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgFansBackBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserFollowTableAdapter extends BaseQuickAdapter<MsgFansBackBean.DataBean, BaseViewHolder> {
    private Context context;
    public UserFollowTableAdapter(Context context, @Nullable List<MsgFansBackBean.DataBean> data) {
        super(R.layout.item_user_follow_table, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgFansBackBean.DataBean item) {
        ImageView circleimageview = helper.getView(R.id.user_circleimageview);
        // Passes default_image as the fallback, so the row shows it when the headpic cannot be
        // loaded.
        CuckooUtils.loadNetAndErrorImg(item.getHeadpic(), circleimageview, R.mipmap.default_image);
        helper.setText(R.id.fans_name, item.getNickname());

        if (item.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            helper.getView(R.id.tv_follow).setVisibility(View.GONE);
            helper.getView(R.id.tv_mutual_follow).setVisibility(View.GONE);
        } else {
            // 1 and 4 show only tv_follow; 2 shows tv_mutual_follow with the followed text; 3
            // shows it with the mutual_follow text. A value outside 1 to 4 matches no branch and
            // sets no visibility, so the row keeps whatever the previous binding left.
            if (item.getIs_follow() == 1) {
                helper.getView(R.id.tv_follow).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_mutual_follow).setVisibility(View.GONE);
            } else if (item.getIs_follow() == 2) {
                helper.getView(R.id.tv_follow).setVisibility(View.GONE);
                helper.getView(R.id.tv_mutual_follow).setVisibility(View.VISIBLE);
                // Text is set only in the branches that show tv_mutual_follow, because it is
                // hidden in the others.
                helper.setText(R.id.tv_mutual_follow, R.string.followed);
            } else if (item.getIs_follow() == 3) {
                helper.getView(R.id.tv_follow).setVisibility(View.GONE);
                helper.getView(R.id.tv_mutual_follow).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_mutual_follow, R.string.mutual_follow);
            } else if (item.getIs_follow() == 4) {
                helper.getView(R.id.tv_follow).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_mutual_follow).setVisibility(View.GONE);
            }
        }

    }

}
