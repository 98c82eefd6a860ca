/*
 * Binds LiveCartGoodListActivity's list and swipe layout and sends back-button clicks to its
 * onViewClicked; unbind clears the fields and detaches that listener.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class LiveCartGoodListActivity_ViewBinding<T extends LiveCartGoodListActivity> extends
    CuckooBaseActivity_ViewBinding<T> {
  /**
   * Held so unbind can detach the click listener.
   */
  private View ivTopBackView;

  @UiThread
  public LiveCartGoodListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.dataListRecyclerview = Utils
        .findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'",
            RecyclerView.class);
    target.dataListSwipe = Utils
        .findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'",
            SwipeRefreshLayout.class);
    View view;
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    // Repeat clicks in quick succession are dropped before reaching onViewClicked.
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

    // The listener is removed before the reference, so the view cannot call into the unbound
    // activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
