/*
 * Binds LiveModel items into item_index_live cards with the same badge, goods, cover and
 * duration-or-nickname logic as the home live list. The differences are that every card gets the
 * same size and equal margins, the viewer count carries a "人观看" suffix, and there is no live-type
 * icon. In nickname mode the avatar is also shown and loaded. The sizes are computed once per
 * adapter from the screen width, and the isShowLiveTime flag is fixed at construction.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.LiveModel;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class CuckooIndexLiveAdapter extends BaseQuickAdapter<LiveModel ,BaseViewHolder> {

    private boolean isShowLiveTime;
    /**
     * One dp in pixels, the unit for the margin and the width offset below.
     */
    private int dp1 = ConvertUtils.dp2px(1);
    private int margin = dp1 * 5;
    /**
     * Half the screen width minus 8dp. On a 1080px screen with dp1 = 3 this is 540 − 24 = 516px.
     */
    private int itemWidth = (ScreenUtils.getScreenWidth() / 2) - dp1 * 8;

    public CuckooIndexLiveAdapter(@Nullable List<LiveModel> data, boolean isShowLiveTime) {
        super(R.layout.item_index_live ,data);
        this.isShowLiveTime = isShowLiveTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveModel item) {
        // Height is 1.5 × itemWidth, for example 516 + 258 = 774px. Width wraps content, and all
        // four margins are 5dp whatever the position.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                         itemWidth + itemWidth / 2);
        params.setMargins(margin, margin, margin, margin);
        helper.getConvertView().setLayoutParams(params);

        ImageView iv_live_state = helper.getView(R.id.iv_live_state);
        // live_in 1 gets the 52x16dp live badge; anything else gets the 43x16dp playback badge.
        if(item.getLive_in()==1){//正常直播
            iv_live_state.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(CuckooApplication.getInstance(),52),QMUIDisplayHelper.dp2px(CuckooApplication.getInstance(),16)));
            iv_live_state.setImageResource(R.drawable.live_background);
        }else {
            iv_live_state.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(CuckooApplication.getInstance(),43),QMUIDisplayHelper.dp2px(CuckooApplication.getInstance(),16)));
            iv_live_state.setImageResource(R.drawable.live_play_back_background);
        }

        if (item.getGoods() != null) {
            // Price in hundredths: 250 becomes "¥2.50", and a price of 0 or less shows "¥0.00".
            helper.setText(R.id.product_price_tv, "¥" + (item.getGoods().getPrice() > 0 ? String.format("%.2f", item.getGoods().getPrice() / 100.0) : "0.00"));
            helper.setText(R.id.product_title_tv, item.getGoods().getTitle());
            GlideUtils.loadNetImgToView(item.getGoods().getIcon(), helper.getView(R.id.product_icon_iv));
        } else {
            helper.setText(R.id.product_price_tv, "");
            helper.setText(R.id.product_title_tv, "");
            ((ImageView)helper.getView(R.id.product_icon_iv)).setImageResource(R.mipmap.default_image);
        }
        ImageView videoHeadImg = helper.getView(R.id.item_video_thumb);
        GlideUtils.loadNetImgToView(item.getLive_image(), videoHeadImg);
        helper.setText(R.id.prople_num_tv, item.getMember_count() + "人观看");
        helper.setText(R.id.item_video_title, item.getTitle());
        // With the flag off, both the nickname and the avatar are visible and the duration is
        // hidden; with it on, only the duration shows.
        if (isShowLiveTime) {
            helper.getView(R.id.tv_user_nickname).setVisibility(View.GONE);
            helper.getView(R.id.iv_user_head).setVisibility(View.GONE);
            helper.getView(R.id.tv_live_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_live_time, "直播时长 " + getTime(item.getLive_times()));
        } else {
            helper.getView(R.id.tv_user_nickname).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_user_head).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_live_time).setVisibility(View.GONE);
            GlideUtils.loadNetImgToView(item.getHeadpic(), helper.getView(R.id.iv_user_head));
            helper.setText(R.id.tv_user_nickname, item.getNickname());
        }

    }

    /**
     * 播放时长，秒数格式化为 时:分:秒
     */
    private String getTime(int s) {

        // Same formatting as the home list: 7384s gives temp 123, hour 2, min 3, second 4, which
        // is "2:03:04". Under an hour the hour part is "00".
        int temp = s / 60;

        int hour = temp / 60;
        int min = temp % 60;
        int second = s % 60;
        String minStr;
        String secondStr;
        if (min < 10) {
            minStr = "0" + String.valueOf(min);
        } else {
            minStr = String.valueOf(min);
        }
        if (second < 10) {
            secondStr = "0" + String.valueOf(second);
        } else {
            secondStr = String.valueOf(second);
        }
        if (hour > 0) {
            return hour + ":" + minStr + ":" + secondStr;
        } else {
            return "00:" + minStr + ":" + secondStr;
        }
    }
}
