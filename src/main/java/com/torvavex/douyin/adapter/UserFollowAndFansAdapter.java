/*
 * Binds each follow or fan entry to an item_user_list row: an avatar loaded from the network with
 * a bundled default, the nickname, the signature, and a follow button whose label and colours come
 * from the entry's is_follow value. The row compares the entry's uid with the signed-in user's uid
 * from CuckooModelUtils and hides the button on the user's own entry. Taps on the avatar and on
 * the follow button are registered as child clicks, so the hosting screen receives them through
 * the adapter's child-click listener, not here.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.FoolowAndFansListBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserFollowAndFansAdapter extends BaseQuickAdapter<FoolowAndFansListBean.DataBean, BaseViewHolder> {
    /**
     * Used only to resolve colour resources for the follow button text.
     */
    private Context context;
    public UserFollowAndFansAdapter(Context context, @Nullable List<FoolowAndFansListBean.DataBean> data) {
        super(R.layout.item_user_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoolowAndFansListBean.DataBean item) {
        ImageView circleimageview = helper.getView(R.id.user_circleimageview);

        // A null or empty headpic sets the default image explicitly, so a recycled row never keeps
        // the previous entry's avatar.
        if (item.getHeadpic() != null && !item.getHeadpic().equals("")) {
            GlideUtils.loadNetImgToView(item.getHeadpic(), circleimageview);
        } else {
            circleimageview.setImageResource(R.mipmap.default_image);
        }
        helper.setText(R.id.user_name, item.getNickname());

        // The empty-string branch clears a signature left over from the row's previous binding.
        if (!TextUtils.isEmpty(item.getSignature())) {
            helper.setText(R.id.tv_sign, item.getSignature());
        } else {
            helper.setText(R.id.tv_sign, "");
        }
        TextView tv_follow = helper.getView(R.id.tv_follow);
        // Self-check: on the user's own entry the follow button is hidden; every other entry makes
        // it visible again, because a recycled row may arrive hidden.
        if (item.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            tv_follow.setVisibility(View.GONE);
        } else {
            tv_follow.setVisibility(View.VISIBLE);
            // is_follow is parsed with CuckooStringUtils.toInt; 2 or 3 gives the gray unfollow
            // style, and any other value (for example 1 or 4) gives the main-colour follow style.
            if (CuckooStringUtils.toInt(item.getIs_follow()) == 2 || CuckooStringUtils.toInt(item.getIs_follow()) == 3) {
                tv_follow.setText("取消关注");
                tv_follow.setBackgroundResource(R.drawable.bg_gray_r15);
                tv_follow.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else {
                tv_follow.setText("关注");
                tv_follow.setBackgroundResource(R.drawable.btn_main_color_r15);
                tv_follow.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        // Registered on every bind, so both views stay clickable on recycled rows.
        helper.addOnClickListener(R.id.user_circleimageview);
        helper.addOnClickListener(R.id.tv_follow);
    }

}
