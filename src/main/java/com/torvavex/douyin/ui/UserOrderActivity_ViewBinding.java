/*
 * Connects UserOrderActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id in source and stores it on the target. It then gives seven
 * views a click listener that forwards to target.onViewClicked, and keeps each of those views in a
 * field. unbind reverses both steps. It needs the constructor to have completed and must run at
 * most once, because it dereferences the stored views without a null check.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITabSegment;

/**
 * The parent binding receives target and source first through super; this class handles only this
 * activity's fields and clicks.
 */
public class UserOrderActivity_ViewBinding<T extends UserOrderActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Each of these fields holds one clickable view from the constructor, kept only so unbind can
     * remove its listener.
     */
    private View view2131755256;
    private View view2131755921;
    private View view2131755925;
    private View view2131755928;
    private View view2131755931;
    private View view2131755293;
    private View view2131755934;

    @UiThread
    public UserOrderActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredViewAsType throws an exception naming the field in the given text if the id
        // is absent from source or the view has another type. A layout missing any of these ids
        // therefore stops binding here.
        target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mainTabSegment'", QMUITabSegment.class);
        target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.ivOrderTypeShow = Utils.findRequiredViewAsType(source, R.id.iv_order_type_show, "field 'ivOrderTypeShow'", ImageView.class);
        target.tvSelectGood = Utils.findRequiredViewAsType(source, R.id.tv_select_good, "field 'tvSelectGood'", TextView.class);
        target.ivSelectGood = Utils.findRequiredViewAsType(source, R.id.iv_select_good, "field 'ivSelectGood'", ImageView.class);
        target.tvSelectSpot = Utils.findRequiredViewAsType(source, R.id.tv_select_spot, "field 'tvSelectSpot'", TextView.class);
        target.ivSelectSpot = Utils.findRequiredViewAsType(source, R.id.iv_select_spot, "field 'ivSelectSpot'", ImageView.class);
        target.tvSelectHotel = Utils.findRequiredViewAsType(source, R.id.tv_select_hotel, "field 'tvSelectHotel'", TextView.class);
        target.ivSelectHotel = Utils.findRequiredViewAsType(source, R.id.iv_select_hotel, "field 'ivSelectHotel'", ImageView.class);
        target.tvSelectTra = Utils.findRequiredViewAsType(source, R.id.tv_select_tra, "field 'tvSelectTra'", TextView.class);
        target.ivSelectTra = Utils.findRequiredViewAsType(source, R.id.iv_select_tra, "field 'ivSelectTra'", ImageView.class);
        target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);

        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a double tap on back or on a category entry runs onViewClicked once. Every
        // listener passes the clicked view, so the switch in onViewClicked tells them apart by id.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        view2131755256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_order_type, "method 'onViewClicked'");
        view2131755921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_select_good, "method 'onViewClicked'");
        view2131755925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_select_spot, "method 'onViewClicked'");
        view2131755928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_select_hotel, "method 'onViewClicked'");
        view2131755931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.view_empty, "method 'onViewClicked'");
        view2131755293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_select_tra, "method 'onViewClicked'");
        view2131755934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind(), so the clearing below still has
        // it whatever the parent does with its own reference.
        T target = this.target;
        super.unbind();

        // Nulling the fields lets the activity's views be released after unbinding; any later use
        // of them in the activity would throw a NullPointerException.
        target.mainTabSegment = null;
        target.mviewpager = null;
        target.title = null;
        target.tvOrderType = null;
        target.ivOrderTypeShow = null;
        target.tvSelectGood = null;
        target.ivSelectGood = null;
        target.tvSelectSpot = null;
        target.ivSelectSpot = null;
        target.tvSelectHotel = null;
        target.ivSelectHotel = null;
        target.tvSelectTra = null;
        target.ivSelectTra = null;
        target.llSelectType = null;

        // Listeners are cleared before the view references are dropped, so these views stop
        // calling into the activity.
        view2131755256.setOnClickListener(null);
        view2131755256 = null;
        view2131755921.setOnClickListener(null);
        view2131755921 = null;
        view2131755925.setOnClickListener(null);
        view2131755925 = null;
        view2131755928.setOnClickListener(null);
        view2131755928 = null;
        view2131755931.setOnClickListener(null);
        view2131755931 = null;
        view2131755293.setOnClickListener(null);
        view2131755293 = null;
        view2131755934.setOnClickListener(null);
        view2131755934 = null;
    }
}
