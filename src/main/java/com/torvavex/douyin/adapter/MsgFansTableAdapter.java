/*
 * Shows the fans list with avatar, nickname, signature and a follow toggle button. The button is
 * hidden on the signed-in user's own row; on other rows its label and background follow the item's
 * is_follow code. Taps on the avatar and the button are registered as child clicks, so the
 * screen's child-click listener decides what they do.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgFansBackBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgFansTableAdapter extends BaseQuickAdapter<MsgFansBackBean.DataBean, BaseViewHolder> {

    private Context context;

    public MsgFansTableAdapter(Context context, @Nullable List<MsgFansBackBean.DataBean> data) {
        super(R.layout.item_user_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgFansBackBean.DataBean item) {
        //用户头像
        ImageView headpic = helper.getView(R.id.user_circleimageview);
        GlideUtils.loadNetImgToView(item.getHeadpic(), headpic);
        helper.setText(R.id.user_name, item.getNickname());

        // An empty signature still sets an empty string, clearing text a recycled holder may carry
        // from another row.
        if (!TextUtils.isEmpty(item.getSignature())) {
            helper.setText(R.id.tv_sign, item.getSignature());
        } else {
            helper.setText(R.id.tv_sign, "");
        }
        // equals is called on the item's uid, so that uid must be non-null.
        if (item.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            helper.getView(R.id.tv_follow).setVisibility(View.GONE);
        } else {
            TextView tv_follow = helper.getView(R.id.tv_follow);
            tv_follow.setVisibility(View.VISIBLE);
            // The is_follow value is wrapped by Integer.valueOf and passed through
            // CuckooStringUtils.toInt. Codes 2 and 3 show the unfollow label on gray; any other
            // code shows the follow label on the main-colour drawable. Both use white text.
            if (CuckooStringUtils.toInt(Integer.valueOf(item.getIs_follow())) == 2 || CuckooStringUtils.toInt(Integer.valueOf(item.getIs_follow())) == 3) {
                tv_follow.setText("取消关注");
                tv_follow.setBackgroundResource(R.drawable.bg_gray_r15);
                tv_follow.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tv_follow.setText("关注");
                tv_follow.setBackgroundResource(R.drawable.btn_main_color_r15);
                tv_follow.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        helper.addOnClickListener(R.id.user_circleimageview);
        helper.addOnClickListener(R.id.tv_follow);
    }
}
