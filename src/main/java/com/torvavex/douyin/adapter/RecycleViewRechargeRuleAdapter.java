/*
 * Renders recharge options, each showing a coin amount, a price and an optional bonus line, with a
 * background that marks the selected option. The highlight is read from each RechargeRuleModel's
 * isSelect flag. To move it, the host changes those flags on the items and then refreshes the
 * adapter.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.RechargeRuleModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecycleViewRechargeRuleAdapter extends BaseQuickAdapter<RechargeRuleModel, BaseViewHolder> {

    private Context mContext;
    private String selectId;

    public RecycleViewRechargeRuleAdapter(final Context context,  @Nullable List<RechargeRuleModel> data) {
        super(R.layout.item_recharge_rule, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RechargeRuleModel item) {
        holder.setText(R.id.item_tv_txt, item.getCoin() + "");
        holder.setText(R.id.item_tv_rmb,  "¥" + item.getMoney());

        // A bonus of 0 or less hides the line, and INVISIBLE keeps every row the same height. With
        // give_coin 50, the line shows 50 followed by the item's name inside the bonus wording.
        if (item.getGive_coin() > 0){
            holder.getView(R.id.item_tv_give).setVisibility(View.VISIBLE);
            holder.setText(R.id.item_tv_give, "(赠送"+item.getGive_coin() + item.getName()+")  ");
        }else {
            holder.getView(R.id.item_tv_give).setVisibility(View.INVISIBLE);
        }
        LinearLayout linearLayout = holder.getView(R.id.ll_content);
        // Both branches set a background, so a recycled view never keeps the previous item's
        // selection look.
        if(item.isSelect()){
            linearLayout.setBackgroundResource(R.mipmap.rechange_rules_select_bac);
        }else{
            linearLayout.setBackgroundResource(R.mipmap.rechange_rules_unselect_bac);
        }

    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }
}
