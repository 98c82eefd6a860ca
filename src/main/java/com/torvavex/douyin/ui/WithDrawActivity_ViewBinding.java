/*
 * Binds the withdraw screen's views into a WithDrawActivity. The constructor lets the superclass
 * bind first, then stores three views in the target's fields and routes clicks on four views to
 * target.onClick. unbind reverses this after the superclass unbinds: it clears the fields, removes
 * each listener and drops the held views.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Each of these four fields keeps a clicked view so unbind can remove its listener and release
     * the view.
     */
    private View view2131756118;
    private View view2131756120;
    private View view2131756114;
    private View view2131755256;

    @UiThread
    public WithDrawActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws with the quoted field description if the id is missing
        // from the layout, so each id here must exist in the inflated layout.
        target.userCoinTv = Utils.findRequiredViewAsType(source, R.id.rechange_user_info_coin_tv, "field 'userCoinTv'", TextView.class);
        target.withMoneyEt = Utils.findRequiredViewAsType(source, R.id.withdraw_money_et, "field 'withMoneyEt'", EditText.class);
        target.mRvRechargePayMenu = Utils.findRequiredViewAsType(source, R.id.rv_content_list_pay, "field 'mRvRechargePayMenu'", RecyclerView.class);
        view2131756118 = Utils.findRequiredView(source, R.id.withdraw_money_all_tv, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable it posts, so a fast double tap reaches onClick once.
        view2131756118.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view2131756120 = Utils.findRequiredView(source, R.id.withdraw_money_btn, "method 'onClick'");
        view2131756120.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view2131756114 = Utils.findRequiredView(source, R.id.withdraw_history_tv, "method 'onClick'");
        view2131756114.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view2131755256 = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        view2131755256.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied before super.unbind() so it can still be used below even if the
        // base class resets this.target.
        T target = this.target;
        super.unbind();

        target.userCoinTv = null;
        target.withMoneyEt = null;
        target.mRvRechargePayMenu = null;

        // Removing the listeners means the views no longer hold anonymous listeners that reference
        // the target.
        view2131756118.setOnClickListener(null);
        view2131756118 = null;
        view2131756120.setOnClickListener(null);
        view2131756120 = null;
        view2131756114.setOnClickListener(null);
        view2131756114 = null;
        view2131755256.setOnClickListener(null);
        view2131755256 = null;
    }
}
