/*
 * Lists contacts who are app users, showing the nickname, the contact name and a follow or
 * unfollow label chosen from the follow flag.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgFansBackBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContactFriendAdaper extends BaseQuickAdapter<MsgFansBackBean.DataBean, BaseViewHolder> {

    public ContactFriendAdaper(@Nullable List<MsgFansBackBean.DataBean> data) {
        super(R.layout.item_contact_friend_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgFansBackBean.DataBean bean) {
        helper.setText(R.id.header_contact_friend_nickname_tv, "昵称:" + bean.getNickname());
        // Concatenating with "" gives the text "null" when the contact name is null, instead of
        // passing null to setText.
        helper.setText(R.id.header_contact_friend_name_tv, "" + bean.getContactName());
        // Only 0 counts as not followed. Any other value shows the unfollow text.
        if (bean.getIs_follow()==0) {
            helper.setText(R.id.contact_friend_list_check_cb, "+关注");
        } else {
            helper.setText(R.id.contact_friend_list_check_cb, "取消关注");
        }
    }
}
