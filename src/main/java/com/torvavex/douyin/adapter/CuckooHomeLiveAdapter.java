/*
 * Binds each LiveModel into an item_home_live card through BaseQuickAdapter, which calls convert
 * once per item each time a holder is bound. convert sets the card's size and margins by row
 * parity, then fills the live or playback badge, the goods block, the cover, the viewer count and
 * the title. Last, the isShowLiveTime flag fixed in the constructor picks the bottom row: either
 * the duration text from getTime or the nickname. Every branch sets both outcomes, because holders
 * are recycled and would otherwise keep the previous item's state.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.LiveModel;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class CuckooHomeLiveAdapter extends BaseQuickAdapter<LiveModel, BaseViewHolder> {
    /**
     * 5dp converted to pixels once; convert doubles it on one horizontal side only.
     */
    private int margin = ConvertUtils.dp2px(5);
    /**
     * Set once in the constructor and read on every bind; it is never changed afterwards.
     */
    private boolean isShowLiveTime;

    public CuckooHomeLiveAdapter(@Nullable List<LiveModel> data, boolean isShowLiveTime) {
        super(R.layout.item_home_live, data);
        this.isShowLiveTime = isShowLiveTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveModel item) {
        // Even positions get 10dp on the left and odd positions get 10dp on the right, with 5dp on
        // every other side, so paired cards have wider outer edges. Both branches fix the height
        // at 180dp.
        if (helper.getPosition() % 2 == 0) {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(180));
            params.setMargins(margin * 2, margin, margin, margin);
            helper.getConvertView().setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(180));
            params.setMargins(margin, margin, margin * 2, margin);
            helper.getConvertView().setLayoutParams(params);
        }
        ImageView iv_live_state = helper.getView(R.id.iv_live_state);
        // A live_in of 1 gets the 52x16dp live badge; any other value gets the 43x16dp playback
        // badge. The params are replaced on every bind because the two badges differ in width.
        if(item.getLive_in()==1){//正常直播
            iv_live_state.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(CuckooApplication.getInstance(),52),QMUIDisplayHelper.dp2px(CuckooApplication.getInstance(),16)));
            iv_live_state.setImageResource(R.drawable.live_background);
        }else {
            iv_live_state.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(CuckooApplication.getInstance(),43),QMUIDisplayHelper.dp2px(CuckooApplication.getInstance(),16)));
            iv_live_state.setImageResource(R.drawable.live_play_back_background);
        }
        // Only a live_type of 2 shows the type icon; the GONE branch clears it on a recycled
        // holder.
        if (item.getLive_type() == 2) {
            helper.getView(R.id.iv_live_type).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_live_type).setVisibility(View.GONE);
        }
        if (item.getGoods() != null) {
            // The price is held in hundredths, so 1999 shows as "¥19.99"; zero or a negative price
            // shows "¥0.00". String.format uses the default locale, so the decimal separator can
            // differ.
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
        // The count is concatenated with "" to pass a String; an int argument would pick
        // BaseViewHolder's string-resource overload instead.
        helper.setText(R.id.prople_num_tv, item.getMember_count() + "");
        helper.setText(R.id.item_video_title, item.getTitle());
        // Only the live-time branch shows the duration view; the other branch hides it.
        if (isShowLiveTime) {
            helper.getView(R.id.tv_user_nickname).setVisibility(View.GONE);
            helper.getView(R.id.iv_user_head).setVisibility(View.GONE);
            helper.getView(R.id.tv_live_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_live_time, "直播时长 " + getTime(item.getLive_times()));

        } else {
            helper.getView(R.id.tv_user_nickname).setVisibility(View.VISIBLE);
            // In this branch the avatar stays GONE while its image still loads, so only the
            // nickname shows.
            helper.getView(R.id.iv_user_head).setVisibility(View.GONE);
            helper.getView(R.id.tv_live_time).setVisibility(View.GONE);
            GlideUtils.loadNetImgToView(item.getHeadpic(), helper.getView(R.id.iv_user_head));
            helper.setText(R.id.tv_user_nickname, item.getNickname());
        }

    }

    /**
     * 播放时长，秒数格式化为 时:分:秒
     */
    private String getTime(int s) {

        // getTime splits the total seconds into parts, for example 3725: temp = 62, hour = 1, min
        // = 2, second = 5, which gives "1:02:05". Minutes and seconds are padded to two digits;
        // hours are not.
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
            // Under one hour, a literal "00" hour is used, so 59 gives "00:00:59".
            return "00:" + minStr + ":" + secondStr;
        }
    }
}
