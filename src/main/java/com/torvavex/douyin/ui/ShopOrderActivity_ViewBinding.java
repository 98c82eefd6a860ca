/*
 * Binds ShopOrderActivity's tab strip and pager fields to the views with ids tablayout and
 * viewpager. It sends debounced clicks on iv_top_back to the activity's no-argument onViewClicked,
 * and unbind clears both fields and removes that listener.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class ShopOrderActivity_ViewBinding<T extends ShopOrderActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the back button's listener, because the activity has no field
     * for this view.
     */
    private View ivTopBackView;

    @UiThread
    public ShopOrderActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mainTabSegment'", QMUITabSegment.class);
        target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is dropped here because the activity's handler takes no
                // arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.mainTabSegment = null;
        target.mviewpager = null;
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
