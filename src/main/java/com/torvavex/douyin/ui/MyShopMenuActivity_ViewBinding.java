/*
 * Wires MyShopMenuActivity's six clickable views to its onViewClicked method, wrapping each in a
 * debouncing listener so quick repeat taps are not delivered twice. The constructor looks up every
 * view by id as a required view, so the layout must contain all six or binding throws. The
 * activity has no bound fields, so unbind only detaches the six listeners and drops the stored
 * views. Together the constructor and unbind form one bind-unbind pair, and the stored views are
 * the only state they share.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class MyShopMenuActivity_ViewBinding<T extends MyShopMenuActivity> extends CuckooBaseActivity_ViewBinding<T> {

    /**
     * One stored view per wired id; they exist only so unbind can find each view again and clear
     * its listener.
     */
    private View ivTopBackView;
    private View llMyShopTypeView;
    private View llMyShopInfoView;
    private View llMyShopGoodManagerView;
    private View llMyShopOrderManagerView;
    private View llMyShopCommentView;

    @UiThread
    public MyShopMenuActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Each lookup reuses the local view variable: it finds the view, stores it in its field,
        // then sets a listener that forwards the click, with the view, to target.onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_shop_type, "method 'onViewClicked'");
        llMyShopTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_shop_info, "method 'onViewClicked'");
        llMyShopInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_shop_good_manager, "method 'onViewClicked'");
        llMyShopGoodManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_shop_order_manager, "method 'onViewClicked'");
        llMyShopOrderManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_shop_comment, "method 'onViewClicked'");
        llMyShopCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // No target fields are cleared here, since the activity declares no @BindView fields.
        super.unbind();

        // Clearing each listener releases the anonymous class holding target, so the views no
        // longer keep the activity alive.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        llMyShopTypeView.setOnClickListener(null);
        llMyShopTypeView = null;
        llMyShopInfoView.setOnClickListener(null);
        llMyShopInfoView = null;
        llMyShopGoodManagerView.setOnClickListener(null);
        llMyShopGoodManagerView = null;
        llMyShopOrderManagerView.setOnClickListener(null);
        llMyShopOrderManagerView = null;
        llMyShopCommentView.setOnClickListener(null);
        llMyShopCommentView = null;
    }
}
