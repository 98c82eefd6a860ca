/*
 * Lists blocked users, showing each user's head picture and nickname. Taps on the avatar and on
 * the remove button are passed to the host as child clicks.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.BlackListBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean.DataBean, BaseViewHolder> {
    private Context context;
    public BlackListAdapter(Context context,@Nullable List<BlackListBean.DataBean> data) {
        super(R.layout.item_black_list, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListBean.DataBean item) {
        GlideUtils.loadNetImgToView(item.getHeadpic(), helper.getView(R.id.user_circleimageview));
        helper.setText(R.id.user_name,item.getNickname());
        // The adapter does not change the list itself. Whatever listens for child clicks must
        // handle a removal and refresh the adapter.
        helper.addOnClickListener(R.id.user_circleimageview);
        helper.addOnClickListener(R.id.tv_remove);
    }
}
