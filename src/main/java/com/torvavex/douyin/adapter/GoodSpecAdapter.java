/*
 * Edits a list of product specifications, each row holding a name, a price and a stock field for
 * one GoodSpecBean. Values flow back into the beans as the user types: each TextWatcher writes
 * into the list entry at the row's current adapter position. Prices are kept in cents and shown in
 * yuan with two decimals. With isLook set the fields cannot take focus and the close button is
 * hidden, giving a read-only view.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.GoodSpecBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodSpecAdapter extends BaseQuickAdapter<GoodSpecBean, BaseViewHolder> {

    private Context context;
    /**
     * The constructor assigns the same list it passes to the base adapter, so the watchers' writes
     * land in the beans this adapter displays.
     */
    private List<GoodSpecBean> data = new ArrayList<>();
    private boolean isLook;

    public GoodSpecAdapter(Context context, @Nullable List<GoodSpecBean> data, boolean isLook) {
        super(R.layout.adapter_good_spec, data);
        this.context = context;
        this.data = data;
        this.isLook = isLook;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSpecBean item) {
        TextView tvSpecName = helper.getView(R.id.tv_spec_name);
        // Row 0 gets the fixed heading label with no close button; later rows get a bold numbered
        // label, e.g. position 1 shows "规格2", plus a close button whose click goes to the item
        // child click listener.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.close).setVisibility(View.GONE);
            tvSpecName.setText("规格设置");
            tvSpecName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvSpecName.getPaint().setFakeBoldText(false);
        } else {
            helper.getView(R.id.close).setVisibility(View.VISIBLE);
            tvSpecName.setText("规格" + (helper.getAdapterPosition() + 1));
            tvSpecName.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tvSpecName.getPaint().setFakeBoldText(true);
        }
        helper.addOnClickListener(R.id.close);

        EditText etSpecName = helper.getView(R.id.edit_spec_name);
        // An empty name writes "" explicitly, so a recycled row does not keep text left from
        // another bean.
        if (!TextUtils.isEmpty(item.getName())) {
            etSpecName.setText(item.getName());
        } else {
            etSpecName.setText("");
        }
        etSpecName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The index is taken from getAdapterPosition at typing time, not from the position
                // at bind time, so the write follows the row if items above it are removed.
                data.get(helper.getAdapterPosition()).setName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        EditText etSpecPrice = helper.getView(R.id.edit_spec_price);
        // Only a positive cent value is shown, e.g. 1999 becomes "19.99"; zero or a negative value
        // leaves the field empty.
        if (!TextUtils.isEmpty(String.valueOf(item.getPrice())) && item.getPrice() > 0) {
            etSpecPrice.setText("" + ((item.getPrice() > 0 ? String.format("%.2f", (item.getPrice() / 100.0)) : "0.00")));
        } else {
            etSpecPrice.setText("");
        }
        etSpecPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Drops the yuan sign before parsing; 19.99 is stored as 1999 cents, rounded to the
                // nearest cent.
                String msg = s.toString().replace("¥", "");
                // Empty or unparsable text stores 0, so the bean's price does not keep a stale
                // value after the field is cleared.
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        double price = Double.parseDouble(msg);
                        data.get(helper.getAdapterPosition()).setPrice((int) Math.round(price * 100));
                    } catch (NumberFormatException e) {
                        data.get(helper.getAdapterPosition()).setPrice(0);
                    }
                } else {
                    data.get(helper.getAdapterPosition()).setPrice(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        EditText etBalance = helper.getView(R.id.edit_num);
        // Stock is kept as a string and copied exactly as typed, with no numeric check.
        if (!TextUtils.isEmpty(item.getStock())) {
            etBalance.setText(item.getStock());
        } else {
            etBalance.setText("");
        }
        etBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                data.get(helper.getAdapterPosition()).setStock(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Disabling clicks and focus keeps the three fields from taking input, and hiding close
        // here overrides the visibility set for rows after the first.
        if (isLook) {
            etSpecName.setClickable(false);
            etSpecName.setFocusable(false);
            etSpecPrice.setClickable(false);
            etSpecPrice.setFocusable(false);
            helper.getView(R.id.close).setVisibility(View.GONE);
            etBalance.setClickable(false);
            etBalance.setFocusable(false);
        }
    }
}
