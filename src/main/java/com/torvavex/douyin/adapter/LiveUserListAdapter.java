/*
 * Binds the viewers shown along the top of a live room: avatar, nickname, level badge, link-mic
 * marker, admin tag and a follow button. The follow button is hidden for users already followed
 * and for the signed-in user's own row. Its taps are registered as child clicks and handled by the
 * adapter's child-click listener rather than here.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveUserListAdapter extends BaseQuickAdapter<CuckooUserListInfoBean, BaseViewHolder> {

    private Context context;


    public LiveUserListAdapter(Context context,@Nullable List<CuckooUserListInfoBean> data) {
        super(R.layout.item_live_top_avater, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooUserListInfoBean item) {

        //加载头像
        GlideUtils.loadHeadImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.live_top_circle_imageview));
        RelativeLayout rl_bg = helper.getView(R.id.rl_live_top_circle_imageview);
        // The else branch resets the background and marker, since a recycled holder would
        // otherwise keep a previous linked row's look.
        if (item.getIs_lianmai() == 1) {
            rl_bg.setBackgroundResource(R.mipmap.ic_user_is_link_mic);
            helper.getView(R.id.tv_link_is_mic).setVisibility(View.VISIBLE);
        }else {
            rl_bg.setBackgroundResource(0);
            helper.getView(R.id.tv_link_is_mic).setVisibility(View.GONE);
        }
        helper.setText(R.id.live_top_nickname_tv, item.getNickname() + "");
        GlideUtils.loadNetImgToView(item.getLevel_img(),((ImageView)helper.getView(R.id.im_level)));
         helper.setText(R.id.tv_level,item.getLevel_name());
        //是否为管理员
        int live_admin = item.getIs_admin();
        helper.getView(R.id.live_top_admin_tv).setVisibility(live_admin == 1 ? View.VISIBLE : View.GONE);

        //是否关注
        int is_attention = item.getIs_attention();
        // The null check runs first, so a row without a uid counts as not the current user and
        // equals is never called on null.
        boolean is_my_user = item.getUid() != null && item.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid());
        // Example: is_attention 0 on someone else's row shows the button; is_attention 1, or the
        // viewer's own row, hides it.
        helper.getView(R.id.live_top_attribute_tv).setVisibility(is_attention == 1||is_my_user ? View.GONE : View.VISIBLE);

        helper.addOnClickListener(R.id.live_top_attribute_tv);
    }
}
