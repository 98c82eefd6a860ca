/*
 * Binds each viewer of a live room into a row of the room's user-management list: avatar,
 * nickname, level badge, a link-mic marker and an admin tag. On every bind, the creator id given
 * at construction is compared with the signed-in user's uid from CuckooModelUtils to decide
 * whether the manage icon appears. Taps on that icon are registered as child clicks, so they reach
 * the adapter's child-click listener instead of being handled here.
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

public class LiveManagerUserListAdapter extends BaseQuickAdapter<CuckooUserListInfoBean, BaseViewHolder> {

    private Context context;
    /**
     * Uid of the room's creator. It is the receiver of String.equals in convert, so it must be
     * non-null before the first bind.
     */
    private String createrId;


    public LiveManagerUserListAdapter(Context context, @Nullable List<CuckooUserListInfoBean> data, String creater) {
        super(R.layout.item_live_user_manager, data);
        this.context = context;
        this.createrId = creater;
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooUserListInfoBean item) {

        //加载头像
        GlideUtils.loadHeadImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.live_top_circle_imageview));
        RelativeLayout rl_bg = helper.getView(R.id.rl_live_top_circle_imageview);
        // Both branches set the background and the marker because recycled holders keep whatever
        // the previous row left. Value 1 shows the linked look; any other value clears it.
        if (item.getIs_lianmai() == 1) {
            rl_bg.setBackgroundResource(R.mipmap.ic_user_is_link_mic);
            helper.getView(R.id.tv_link_is_mic).setVisibility(View.VISIBLE);
        }else {
            rl_bg.setBackgroundResource(0);
            helper.getView(R.id.tv_link_is_mic).setVisibility(View.GONE);
        }
        // Appending an empty string guarantees a String argument for setText.
        helper.setText(R.id.live_top_nickname_tv, item.getNickname() + "");
        GlideUtils.loadNetImgToView(item.getLevel_img(),((ImageView)helper.getView(R.id.im_level)));
        helper.setText(R.id.tv_level,item.getLevel_name());
        //是否为管理员
        int live_admin = item.getIs_admin();
        helper.getView(R.id.live_top_admin_tv).setVisibility(live_admin == 1 ? View.VISIBLE : View.GONE);

        // The creator sees the manage icon on every row, including admin rows. Anyone else sees it
        // only on rows that are neither an admin nor their own uid.
        if (createrId.equals(CuckooModelUtils.getUserInfoModel().getUid())) {
            helper.getView(R.id.ic_user_manager).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ic_user_manager).setVisibility(item.getIs_admin() == 1 || item.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())?View.GONE:View.VISIBLE);
        }
        helper.addOnClickListener(R.id.ic_user_manager);
    }

}
