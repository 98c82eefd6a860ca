/*
 * Binds AllGoodsActivity's recycler view, refresh layout and title to their layout views, and
 * routes back-arrow clicks through a debouncing listener to target.onClick. unbind clears those
 * fields and detaches the listener.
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

public class AllGoodsActivity_ViewBinding<T extends AllGoodsActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the back arrow's listener; the activity has no field for this
   * view.
   */
  private View ivTopBackClick;

  @UiThread
  public AllGoodsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A missing id or a view of the wrong class throws here, with the quoted field name in the
    // message.
    target.shopProductRv = Utils.findRequiredViewAsType(source, R.id.shop_hot_product_rv, "field 'shopProductRv'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is saved in a local before super.unbind(), so its fields can still be nulled
   * afterwards.
   */
  @Override
  public void unbind() {
    AllGoodsActivity target = this.target;
    super.unbind();
    target.shopProductRv = null;
    target.mSwRefresh = null;
    target.title = null;

    ivTopBackClick.setOnClickListener(null);
    ivTopBackClick = null;
  }
}
