/*
 * Shows contributor ranking rows with avatar, nickname, level name and badge, rank number,
 * contribution total and a follow button. convert styles the button from is_follow and hides it on
 * the row whose uid matches the signed-in user from CuckooModelUtils. Taps on the avatar and on
 * the button are registered as child clicks. The host handles them through the base adapter's
 * child click listener and decides what to do with the item there.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.JsonRequestRankNew;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RankUserAdapter extends BaseQuickAdapter<JsonRequestRankNew.DataBeanX.ListBean.DataBean, BaseViewHolder> {
    private Context context;

    public RankUserAdapter(Context context, @Nullable List<JsonRequestRankNew.DataBeanX.ListBean.DataBean> data) {
        super(R.layout.item_rank_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final JsonRequestRankNew.DataBeanX.ListBean.DataBean item) {
        GlideUtils.loadHeadImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.im_head));

        // Rank is adapter position plus 3, so position 0 shows 3 and position 2 shows 5.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_level, item.getLevel_name())
                .setText(R.id.tv_pos, (helper.getAdapterPosition() + 3) + "")
                .setText(R.id.tv_ticket, "贡献" + item.getTotal() + "票");
        GlideUtils.loadNetImgToView(item.getLevel_img(), (ImageView) helper.getView(R.id.im_level));
        TextView textView = helper.getView(R.id.tv_follow);
        // The uids are compared with equals, so the match is by value. INVISIBLE rather than GONE
        // keeps the button's space, so the user's own row lines up with the rest.
        if (item.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // An is_follow of 1 means already followed, shown as an unfollow button in grey; any
            // other value shows the follow style in white.
            if (item.getIs_follow() == 1) {
                textView.setText("取消关注");
                textView.setBackgroundResource(R.drawable.bg_gray_r15);
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else {
                textView.setText("关注");
                textView.setBackgroundResource(R.drawable.btn_main_color_r15);
                textView.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        helper.addOnClickListener(R.id.im_head);
        helper.addOnClickListener(R.id.tv_follow);
    }
}
