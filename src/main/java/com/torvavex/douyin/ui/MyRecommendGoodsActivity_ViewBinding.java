/*
 * Binds the goods grid, the refresh layout and the title TextView into MyRecommendGoodsActivity's
 * fields. It routes back-icon clicks to the activity's onClick through a debouncing listener, and
 * unbind clears all of this again. Every lookup is required, so a layout without one of these ids
 * fails at bind time.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class MyRecommendGoodsActivity_ViewBinding<T extends MyRecommendGoodsActivity> extends CuckooBaseActivity_ViewBinding<T> {

    /**
     * Kept so unbind can detach the back icon's listener, which holds the activity through its
     * captured target.
     */
    private View ivTopBackView;

    @UiThread
    public MyRecommendGoodsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.shopProductRv =
                Utils.findRequiredViewAsType(source, R.id.shop_hot_product_rv, "field 'shopProductRv'",
                        RecyclerView.class);
        target.mSwRefresh =
                Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the three fields below are cleared on this same
        // activity.
        MyRecommendGoodsActivity target = this.target;

        super.unbind();

        target.shopProductRv = null;
        target.mSwRefresh = null;
        target.title = null;

        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
