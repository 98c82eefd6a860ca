/*
 * Renders live-room goods in one of three modes fixed at construction: buying, adding goods to the
 * live shop, or the default list with a remove action. isBuy is checked before isAdd, so when both
 * are true the buy layout wins. All modes share the image, title, price and the tv_status button,
 * whose clicks go to the item child click listener; isBlackStyle only affects the default mode.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveGoodAdapter extends BaseQuickAdapter<GoodModel, BaseViewHolder> {

    private Context mContext;
    private boolean isAdd;
    private boolean isBuy;
    private boolean isBlackStyle;

    public LiveGoodAdapter(@Nullable List<GoodModel> data, Context context, boolean isAdd, boolean isBuy, boolean isBlackStyle) {
        super(R.layout.item_live_good, data);
        this.mContext = context;
        this.isAdd = isAdd;
        this.isBuy = isBuy;
        this.isBlackStyle = isBlackStyle;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodModel item) {
        UiHelper.loadImg((ImageView) helper.getView(R.id.img), item.getIcon());
        helper.setText(R.id.tv_name, item.getTitle());
        // The price must be a whole number of cents in string form, since Integer.parseInt throws
        // NumberFormatException on anything else; e.g. "1999" shows as "¥19.99".
        int price = Integer.parseInt(item.getPrice());
        helper.setText(R.id.tv_price_value, "¥" + ((price > 0 ? String.format("%.2f", (price / 100.0)) : "0.00")));
        helper.setText(R.id.tv_blance, "库存 " + item.getCountall());
        TextView tv_status = helper.getView(R.id.tv_status);
        RelativeLayout rl_pos = helper.getView(R.id.rl_pos);
        // Buy mode shows numbered rows with a divider, hides the stock and uses a "去购买" button.
        if (isBuy) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_blance).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(mContext.getColor(R.color.color_333333));
            rl_pos.setVisibility(View.VISIBLE);
            tv_status.setText("去购买");
            tv_status.setTextColor(mContext.getColor(R.color.white));
            tv_status.setBackgroundResource(R.drawable.bg_main_bottom_btn);
            // Labels are zero-padded to two digits for the first nine rows: position 0 gives "01",
            // position 8 gives "09", position 9 gives "10".
            helper.setText(R.id.tv_pos, helper.getAdapterPosition() >= 9 ? String.valueOf((helper.getAdapterPosition() + 1)) : "0" + String.valueOf((helper.getAdapterPosition() + 1)));
        } else if (isAdd) {
            helper.getView(R.id.line).setVisibility(View.GONE);
            helper.getView(R.id.tv_blance).setVisibility(View.VISIBLE);
            rl_pos.setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(mContext.getColor(R.color.white));
            // An is_live_shop value of 1 marks a good already in the live shop, drawn as a gray
            // "已添加" button; any other value offers "添加".
            if (item.getIs_live_shop() == 1) {
                tv_status.setText("已添加");
                tv_status.setTextColor(mContext.getColor(R.color.color_666666));
                tv_status.setBackgroundResource(R.drawable.btn_gray_r20);
            } else {
                tv_status.setText("添加");
                tv_status.setTextColor(mContext.getColor(R.color.white));
                tv_status.setBackgroundResource(R.drawable.bg_main_bottom_btn);
            }
            ((TextView) helper.getView(R.id.tv_price_value)).setTextColor(mContext.getColor(R.color.white));
        } else {
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(isBlackStyle ? mContext.getColor(R.color.white) : mContext.getColor(R.color.color_333333));
            // In default mode isBlackStyle switches the title to white and hides the divider; the
            // red "移除" button is used either way.
            helper.getView(R.id.tv_blance).setVisibility(View.GONE);
            helper.getView(R.id.line).setVisibility(isBlackStyle ? View.GONE : View.VISIBLE);
            rl_pos.setVisibility(View.VISIBLE);
            tv_status.setText("移除");
            tv_status.setTextColor(mContext.getColor(R.color.color_red));
            tv_status.setBackgroundResource(R.drawable.bg_red_line_r20);
            helper.setText(R.id.tv_pos, helper.getAdapterPosition() >= 9 ? String.valueOf((helper.getAdapterPosition() + 1)) : "0" + String.valueOf((helper.getAdapterPosition() + 1)));
        }
        helper.addOnClickListener(R.id.tv_status);
    }
}
