/*
 * Binds HomeRecommendFragment's four annotated view fields (pager, tab indicator, anchor list and
 * banner) from the fragment's root view in the constructor. unbind sets them back to null and
 * drops the target. The layout must hold each id with a matching view type, or binding fails in
 * the constructor.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeRecommendFragment_ViewBinding<T extends HomeRecommendFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HomeRecommendFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or its view is of another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", QMUIViewPager.class);
        target.tabPageIndicator = Utils.findRequiredViewAsType(source, R.id.tab_page_indicator, "field 'tabPageIndicator'", MagicIndicator.class);
        target.recommendAnchorRv = Utils.findRequiredViewAsType(source, R.id.recommend_anchor_rv, "field 'recommendAnchorRv'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds no target and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.tabPageIndicator = null;
        target.recommendAnchorRv = null;
        target.banner = null;

        this.target = null;
    }
}
