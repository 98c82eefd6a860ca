/*
 * Binds the list, swipe layout, badge and cart entry of LiveCartAddGoodListActivity, and routes
 * clicks on the cart entry and the back button to its onViewClicked. The clickable views are kept
 * in fields so unbind can detach their listeners as well as null out the activity's fields.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class LiveCartAddGoodListActivity_ViewBinding<T extends LiveCartAddGoodListActivity> extends
    CuckooBaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove its click listener.
   */
  private View rlCartView;

  private View ivTopBackView;

  @UiThread
  public LiveCartAddGoodListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.dataListRecyclerview = Utils
        .findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'",
            RecyclerView.class);
    target.dataListSwipe = Utils
        .findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'",
            SwipeRefreshLayout.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'",
        TextView.class);
    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rl_cart' and method 'onViewClicked'");
    target.rl_cart = Utils.castView(view, R.id.rl_cart, "field 'rl_cart'", RelativeLayout.class);
    rlCartView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.dataListRecyclerview = null;
    target.dataListSwipe = null;
    target.tvCartNum = null;
    target.rl_cart = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the unbound activity.
    rlCartView.setOnClickListener(null);
    rlCartView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
