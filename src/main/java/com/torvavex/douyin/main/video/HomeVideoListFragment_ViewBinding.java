/*
 * Connects HomeVideoListFragment to its inflated layout. The constructor finds each bound view in
 * source and stores it in the fragment's fields, and it gives four views debounced click listeners
 * that forward to onViewClicked. unbind undoes both steps: it clears the fragment's view fields,
 * removes the listeners and drops its references. After unbind the instance cannot be used again.
 */
package com.torvavex.douyin.main.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class HomeVideoListFragment_ViewBinding<T extends HomeVideoListFragment> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  protected T target;

  /**
   * The four views below are held only so unbind can remove their click listeners.
   */
  private View view2131755567;

  private View view2131756519;

  private View view2131756524;

  private View view2131756522;

  @UiThread
  public HomeVideoListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the given field text when the view is absent or
    // of another type.
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", ConstraintLayout.class);
    target.ivTrain = Utils.findRequiredViewAsType(source, R.id.iv_train, "field 'ivTrain'", ImageView.class);
    target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
    target.rlTrain = Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rlTrain'", RelativeLayout.class);
    target.vertical_view_page = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vertical_view_page'", VerticalViewPager.class);
    target.null_black_view = Utils.findRequiredViewAsType(source, R.id.null_black_view, "field 'null_black_view'", RelativeLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131755567 = view;
    // The debouncing listener keeps rapid repeated taps from reaching onViewClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131756519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_train, "method 'onViewClicked'");
    view2131756524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_train, "method 'onViewClicked'");
    view2131756522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once, on the UI thread. Fields are cleared before the listeners so the fragment no
   * longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlHome = null;
    target.ivTrain = null;
    target.tvTrain = null;
    target.rlTrain = null;
    target.vertical_view_page = null;
    target.null_black_view = null;
    target.swip = null;

    view2131755567.setOnClickListener(null);
    view2131755567 = null;
    view2131756519.setOnClickListener(null);
    view2131756519 = null;
    view2131756524.setOnClickListener(null);
    view2131756524 = null;
    view2131756522.setOnClickListener(null);
    view2131756522 = null;

    this.target = null;
  }
}
