/*
 * Binds new followers or friends into item_user_list rows showing avatar, nickname and signature,
 * with the follow button always hidden.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.FollowAndFriendsBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 类描述：新的朋友关注/好友
 */
public class NewUserFollowTableAdapter extends BaseQuickAdapter<FollowAndFriendsBean.DataBeanX.DataBean, BaseViewHolder> {

    private Context context;

    public NewUserFollowTableAdapter(Context context,
                                     @Nullable List<FollowAndFriendsBean.DataBeanX.DataBean> list) {
        super(R.layout.item_user_list, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, FollowAndFriendsBean.DataBeanX.DataBean item) {

        GlideUtils.loadNetImgToView(item.getHeadpic(),(ImageView)helper.getView(R.id.user_circleimageview));
        helper.setText(R.id.user_name, item.getNickname());
        // The empty-string branch matters for recycling: without it, a row with no signature would
        // keep the previous user's text.
        if(!TextUtils.isEmpty(item.getSignature())) {
            helper.setText(R.id.tv_sign, item.getSignature());
        }else {
            helper.setText(R.id.tv_sign, "");
        }
        // Hidden on every bind, so no row in this list offers the follow button.
        helper.getView(R.id.tv_follow).setVisibility(View.GONE);

    }

}
