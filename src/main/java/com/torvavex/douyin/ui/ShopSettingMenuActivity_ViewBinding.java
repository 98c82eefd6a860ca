/*
 * Connects the four clickable views of ShopSettingMenuActivity to its onViewClicked. It also keeps
 * the order row as a field so the activity can hide it. unbind nulls that field and removes every
 * listener.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class ShopSettingMenuActivity_ViewBinding<T extends ShopSettingMenuActivity> extends CuckooBaseActivity_ViewBinding<T> {
    private View view2131755862;
    private View view2131755256;
    private View view2131755858;
    private View view2131755860;

    @UiThread
    public ShopSettingMenuActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The order row is both a bound field and a click target. It is looked up once, cast for
        // the field, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.rl_shop_order_manager, "field 'rlShopOrderManager' and method 'onViewClicked'");
        // castView fails with an error naming the field if the view is not a RelativeLayout.
        target.rlShopOrderManager = Utils.castView(view, R.id.rl_shop_order_manager, "field 'rlShopOrderManager'", RelativeLayout.class);
        view2131755862 = view;
        // Debouncing ignores repeat taps until the main thread runs its reset, so one quick double
        // tap opens a single screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        view2131755256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shop_info, "method 'onViewClicked'");
        view2131755858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shop_good_manager, "method 'onViewClicked'");
        view2131755860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taken before super.unbind() so the field on the same activity can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();

        target.rlShopOrderManager = null;

        // Each stored view loses its listener and is released. These fields are set only in the
        // constructor, so unbind relies on it having run.
        view2131755862.setOnClickListener(null);
        view2131755862 = null;
        view2131755256.setOnClickListener(null);
        view2131755256 = null;
        view2131755858.setOnClickListener(null);
        view2131755858 = null;
        view2131755860.setOnClickListener(null);
        view2131755860 = null;
    }
}
