/*
 * Binds the cart dialog's list, swipe layout, title and add-cart row to its fields by view id, and
 * routes debounced clicks on the add-cart row to onViewClicked. unbind undoes both and may run
 * only once.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveCartGoodListDialogFragment_ViewBinding<T extends LiveCartGoodListDialogFragment> implements Unbinder {
  protected T target;

  private View llAddCartView;

  @UiThread
  public LiveCartGoodListDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // findRequiredView throws if the layout lacks this id, so the layout and the fragment's fields
    // must stay in step.
    view = Utils.findRequiredView(source, R.id.ll_add_cart, "field 'll_add_cart' and method 'onViewClicked'");
    target.ll_add_cart = Utils.castView(view, R.id.ll_add_cart, "field 'll_add_cart'", LinearLayout.class);
    // Kept so unbind can detach the click listener from the same view.
    llAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.dataListRecyclerview = null;
    target.dataListSwipe = null;
    target.tv_title = null;
    target.ll_add_cart = null;

    llAddCartView.setOnClickListener(null);
    llAddCartView = null;

    this.target = null;
  }
}
