/*
 * Wires ShopPaySuccessActivity to its layout by binding the price text view and sending clicks on
 * the back arrow and the tv_look_good view to the activity's onClick. unbind detaches all of them
 * again.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class ShopPaySuccessActivity_ViewBinding<T extends ShopPaySuccessActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Each clicked view is held here so unbind can remove its listener.
     */
    private View view2131755354;
    private View view2131755857;

    @UiThread
    public ShopPaySuccessActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // If the id is missing from the layout, or the view has another type, binding stops with
        // an error that names the field or method given here.
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.top_bar_back_iv, "method 'onClick'");
        view2131755354 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
        // reset, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_good, "method 'onClick'");
        view2131755857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() so its fields can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();

        target.tv_price = null;

        view2131755354.setOnClickListener(null);
        view2131755354 = null;
        view2131755857.setOnClickListener(null);
        view2131755857 = null;
    }
}
