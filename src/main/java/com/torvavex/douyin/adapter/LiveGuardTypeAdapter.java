/*
 * Shows the purchasable guard tiers as a horizontal strip, each cell a third of the screen wide,
 * with the selected tier in a highlight color. Binding the selected cell also loads its guard_bg
 * image with Glide and sets it as the background of the RelativeLayout passed in by the caller, so
 * that panel follows the selection. setSelect stores the index and rebinds every row.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.LiveBuyGuardDataBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveGuardTypeAdapter extends BaseQuickAdapter<LiveBuyGuardDataBean.DataBean, BaseViewHolder> {

    private Context mContext;
    private int width;
    private RelativeLayout rlGuardType;
    /**
     * Adapter position of the selected tier; it stays 0 until setSelect is called.
     */
    private int select;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public LiveGuardTypeAdapter(@Nullable List<LiveBuyGuardDataBean.DataBean> data, Context context, RelativeLayout rl) {
        super(R.layout.item_live_buy_guard_type, data);
        this.mContext = context;
        // Computed once from the screen width, e.g. 1080 px gives 360 px per cell; a width change
        // after construction is not picked up.
        width = ScreenUtils.getScreenWidth() / 3;
        this.rlGuardType = rl;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBuyGuardDataBean.DataBean item) {

        // Replacing the item's layout params on every bind forces the one-third width, whatever
        // width the item layout declares.
        helper.getConvertView().setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView name = helper.getView(R.id.tv_name);
        TextView price = helper.getView(R.id.tv_price);
        name.setText(item.getGuard_name());
        price.setText(item.getGuard_coin() + "金币");
        if (helper.getAdapterPosition() == getSelect()) {
            name.setTextColor(mContext.getResources().getColor(R.color.guard_type_selected));
            price.setTextColor(mContext.getResources().getColor(R.color.guard_type_selected));
            // Only the selected row starts this load, so one background request is made per rebind
            // rather than one per visible cell.
            Glide.with(mContext).asDrawable().load(item.getGuard_bg()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    rlGuardType.setBackground(resource);
                }
            });
        } else {
            name.setTextColor(mContext.getResources().getColor(R.color.guard_type_unselect));
            price.setTextColor(mContext.getResources().getColor(R.color.guard_type_unselect));
        }
    }

}
