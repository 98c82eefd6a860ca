/*
 * Binds the courier text view and the number input of ShopSelectExpressActivity. Clicks on the
 * back icon, the courier row and the OK button all go to onViewClicked, which tells them apart by
 * view id. unbind clears the two fields and removes the three listeners.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class ShopSelectExpressActivity_ViewBinding<T extends ShopSelectExpressActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Each clicked view is held so its listener can be removed in unbind.
     */
    private View view2131755256;
    private View view2131755774;
    private View view2131755773;

    @UiThread
    public ShopSelectExpressActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // A missing id, or a view of another type, stops binding with an error that names the
        // field.
        target.tvTra = Utils.findRequiredViewAsType(source, R.id.tv_tra, "field 'tvTra'", TextView.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        view2131755256 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
        // reset, so a quick double tap on OK sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tra, "method 'onViewClicked'");
        view2131755774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view2131755773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the fields on the same activity can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();

        target.tvTra = null;
        target.editAddress = null;

        view2131755256.setOnClickListener(null);
        view2131755256 = null;
        view2131755774.setOnClickListener(null);
        view2131755774 = null;
        view2131755773.setOnClickListener(null);
        view2131755773 = null;
    }
}
