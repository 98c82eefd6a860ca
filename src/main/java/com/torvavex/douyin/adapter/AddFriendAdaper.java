/*
 * Lays out contact-friend cards three per row, each at a fixed width computed once from the screen
 * width. Each card shows the bean's nickname and head picture, and the tv_type label follows the
 * shared isTel flag. Taps on the checkbox, close icon and head image are registered as child
 * clicks, so the host's child-click listener decides what each one does.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgContactUserBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddFriendAdaper extends BaseQuickAdapter<MsgContactUserBean.ListBean, BaseViewHolder> {

    private List<MsgContactUserBean.ListBean> dataList = new ArrayList<>();
    private boolean isTel = false;
    /**
     * The margin is 5dp in pixels and is applied on both sides of each card. With three cards that
     * makes six gaps, so itemWidth is (screen - 6 * margin) / 3. For example, a 1080px screen at
     * 3x density gives a margin of 15px and an item width of (1080 - 90) / 3 = 330px.
     */
    private int margin = ConvertUtils.dp2px(5);
    /**
     * 单个条目宽：（屏幕宽 - 6 * 间距)/3
     */
    private int itemWidth = (ScreenUtils.getScreenWidth() - (margin * 6)) / 3;

    public AddFriendAdaper(@Nullable List<MsgContactUserBean.ListBean> data) {
        super(R.layout.item_add_contact_friend, data);
        this.dataList = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MsgContactUserBean.ListBean bean) {
        // The size is set on every bind because the item layout's own width is replaced by the
        // computed third of the screen.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, 0, margin, 0);
        helper.getConvertView().setLayoutParams(layoutParams);
        helper.setText(R.id.header_contact_friend_name_tv, bean.getNickname());

        // Every row reads the same flag, so all labels are shown or all are hidden together.
        if (isTel) {
            helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_type).setVisibility(View.GONE);
        }

        ImageView iv = helper.getView(R.id.contact_friend_list_head_iv);
        GlideUtils.loadHeadImgToView(bean.getHeadpic(), iv);
        helper.addOnClickListener(R.id.contact_friend_list_check_cb);
        helper.addOnClickListener(R.id.iv_close);
        helper.addOnClickListener(R.id.contact_friend_list_head_iv);
    }

    /**
     * The flag changes how every row looks, so every row is rebound.
     */
    public void setIsTel(boolean isTel) {
        this.isTel = isTel;
        notifyDataSetChanged();
    }
}
