/*
 * Shows each entry of a pusher list with avatar, nickname and a link-mic state label whose style
 * switches on the entry's is_lianmai flag; the adapter only displays and registers no click
 * handling.
 */
package com.torvavex.douyin.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.LivePusherInfoBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LivePusherAdaper extends BaseQuickAdapter<LivePusherInfoBean.DataBean, BaseViewHolder> {

    public LivePusherAdaper(@Nullable List<LivePusherInfoBean.DataBean> data) {
        super(R.layout.item_live_pusher_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePusherInfoBean.DataBean item) {
        CuckooUtils.loadNetImgToView(item.getHeadpic(), (ImageView) helper.getView(R.id.iv_live_emcee_nickname), R.mipmap.ic_launcher);
        helper.setText(R.id.pusher_id_tv, item.getNickname());
        TextView btn_pusher_lianmai_state =helper.getView(R.id.pusher_lianmai_state_tv);
        // The flag is a String, and calling equals on the literal sends a null flag to the else
        // branch instead of throwing. Value "1" gives a label in #AB3CFF with no background;
        // anything else gives white text on the purple rounded drawable. Both branches set
        // background, colour and text because holders are recycled.
        if("1".equals(item.getIs_lianmai())){
            btn_pusher_lianmai_state.setBackgroundResource(0);
            btn_pusher_lianmai_state.setTextColor(Color.parseColor("#AB3CFF"));
            btn_pusher_lianmai_state.setText("连麦中···");
        }else{
            btn_pusher_lianmai_state.setBackgroundResource(R.drawable.self_use_purple_fifteen_corner_bac);
            btn_pusher_lianmai_state.setTextColor(Color.parseColor("#FFFFFF"));
            btn_pusher_lianmai_state.setText("连麦");
        }
    }


}
