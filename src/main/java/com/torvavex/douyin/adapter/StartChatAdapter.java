package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.FoolowAndFansListBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One row of the "start a chat" list: avatar, name, signature and a chat button. Taps on the
 * avatar and on the chat button reach the adapter's child-click listener.
 */
public class StartChatAdapter extends BaseQuickAdapter<FoolowAndFansListBean.DataBean, BaseViewHolder> {

    private Context context;

    public StartChatAdapter(Context context, @Nullable List<FoolowAndFansListBean.DataBean> data) {
        super(R.layout.item_start_chat, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoolowAndFansListBean.DataBean item) {
        ImageView avatar = helper.getView(R.id.user_circleimageview);
        // An empty avatar URL falls back to the default image, so a recycled row never keeps the
        // previous user's picture.
        if (!TextUtils.isEmpty(item.getHeadpic())) {
            GlideUtils.loadNetImgToView(item.getHeadpic(), avatar);
        } else {
            avatar.setImageResource(R.mipmap.default_image);
        }
        helper.setText(R.id.user_name, item.getNickname());
        // A null signature is shown as empty text.
        helper.setText(R.id.tv_sign, TextUtils.isEmpty(item.getSignature()) ? "" : item.getSignature());

        // These ids reach the listener set with setOnItemChildClickListener; both must exist in
        // item_start_chat.
        helper.addOnClickListener(R.id.user_circleimageview);
        helper.addOnClickListener(R.id.tv_chat);
    }
}
