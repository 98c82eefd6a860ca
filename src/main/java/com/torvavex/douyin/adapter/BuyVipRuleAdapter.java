/*
 * Lists VIP plans, showing each plan's name, its price converted from cents to a two-decimal yuan
 * amount, a check icon for the selected plan and a text built from the plan's day count and upload
 * count.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.JsonRequestBuyVipRule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BuyVipRuleAdapter extends BaseQuickAdapter<JsonRequestBuyVipRule.DataBean.VipRulesBean, BaseViewHolder> {
    private Context mContext;

    public BuyVipRuleAdapter(Context mContext, @Nullable List<JsonRequestBuyVipRule.DataBean.VipRulesBean> data) {
        super(R.layout.item_vip_rule, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonRequestBuyVipRule.DataBean.VipRulesBean item) {
        helper.setText(R.id.tv_name, item.getVip_name());
        // The money is in cents, so 1999 becomes 19.99. Zero or a negative amount leaves it at
        // 0.00.
        double money = 0.00;
        if (item.getMoney() > 0)
            money = item.getMoney() / 100.0;
        // String.format uses the device's default locale, so the decimal separator follows that
        // locale.
        helper.setText(R.id.tv_price, "¥" + String.format("%.2f", money));

        ImageView iv_check = helper.getView(R.id.iv_check);
        // The selection is read from the bean, so the host must set isSelect on the beans and
        // refresh for the check icon to move.
        if (item.isSelect()) {
            iv_check.setImageResource(R.mipmap.ic_check_selected);
        } else {
            iv_check.setImageResource(R.mipmap.ic_check_unselecte);
        }
        helper.setText(R.id.tv_content, "享受" + item.getVip_day() + "天内" + item.getVip_sum() + "次视频上传特权");
    }
}
