/*
 * Binds the shop screen's grid, refresh layout, title and manage button to the activity's fields.
 * Clicks on the manage and back buttons go to the activity's onClick(View), which switches on the
 * view id. Both clickable views are kept here so unbind() can remove their listeners. The back
 * button is bound by method only and has no activity field.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooShopActivity_ViewBinding<T extends CuckooShopActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View ivShopInfoManagerView;

  private View ivTopBackView;

  /**
   * Each lookup throws with its quoted description if the id is missing from source, so the layout
   * must contain all five ids.
   */
  @UiThread
  public CuckooShopActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.shopProductRv = Utils.findRequiredViewAsType(source, R.id.shop_hot_product_rv, "field 'shopProductRv'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_shop_info_manager, "field 'iv_shop_info_manager' and method 'onClick'");
    target.iv_shop_info_manager = Utils.castView(view, R.id.iv_shop_info_manager, "field 'iv_shop_info_manager'", ImageView.class);
    ivShopInfoManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the four activity fields and both listeners. Call it once, since the stored views are
   * null afterwards and a second call would throw NullPointerException.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.shopProductRv = null;
    target.mSwRefresh = null;
    target.title = null;
    target.iv_shop_info_manager = null;

    ivShopInfoManagerView.setOnClickListener(null);
    ivShopInfoManagerView = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
