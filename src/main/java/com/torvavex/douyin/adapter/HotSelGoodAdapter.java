/*
 * Lists hot-selling goods with title, buyer count, image, price and commission. Price and
 * commission arrive in cents and are shown with two decimals, with 0.00 for zero or negative
 * values. Whether the commission area and the listing button appear depends on the good's type and
 * on the current user's marketing type, which is read from CuckooModelUtils on every bind.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.HotSelGoodListBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotSelGoodAdapter extends BaseQuickAdapter<HotSelGoodListBean.DataBean, BaseViewHolder> {

    private Context mContext;

    public HotSelGoodAdapter(@Nullable List<HotSelGoodListBean.DataBean> data, Context context) {
        super(R.layout.item_hot_sel_good, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HotSelGoodListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_total_buy, item.getCount() + "人已买");
        UiHelper.loadImg((ImageView) helper.getView(R.id.img), item.getIcon());
        // E.g. a price of 2550 shows as "25.50"; commission_coin is formatted the same way.
        helper.setText(R.id.tv_price, "" + ((item.getPrice() > 0 ? String.format("%.2f", (item.getPrice() / 100.0)) : "0.00")));
        helper.setText(R.id.tv_earn, "" + ((item.getCommission_coin() > 0 ? String.format("%.2f", (item.getCommission_coin() / 100.0)) : "0.00")));
        TextView tvShareBuy = helper.getView(R.id.btn_share_buy);
        // Both conditions must hold, a type other than 3 and a marketing type above 1, to show the
        // earnings block and the "上架商品" button and to label the buy button "分享购买"; otherwise those
        // two are hidden and the button reads "立即购买".
        if (item.getType() != 3 && CuckooModelUtils.getUserInfoModel().getMarketing_type() > 1) {
            helper.getView(R.id.ll_earn).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_up_good).setVisibility(View.VISIBLE);
            tvShareBuy.setText("分享购买");
        } else {
            helper.getView(R.id.ll_earn).setVisibility(View.GONE);
            helper.getView(R.id.btn_up_good).setVisibility(View.GONE);
            tvShareBuy.setText("立即购买");
        }
        helper.setText(R.id.btn_up_good, "上架商品");
        helper.addOnClickListener(R.id.btn_up_good);
        helper.addOnClickListener(R.id.btn_share_buy);
    }
}
