/*
 * Butter Knife binding for the category goods page. The constructor stores eight required views in
 * the activity's fields. It then finds seven click targets and gives each a debouncing listener
 * that forwards the tapped view to the activity's single onClick, which switches on the view id.
 * Each click target is also kept in a field of its own, so unbind can detach its listener after
 * nulling the activity's fields.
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

public class CategoryGoodListActivity_ViewBinding<T extends CategoryGoodListActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Each of these seven fields holds one click target from the constructor, and unbind uses it to
   * remove that view's listener.
   */
  private View view2131755256;
  private View view2131755282;
  private View view2131755285;
  private View view2131755287;
  private View view2131755289;
  private View view2131755291;
  private View view2131755293;

  /**
   * The target is final because the anonymous listeners below capture it.
   */
  @UiThread
  public CategoryGoodListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused as a scratch variable for each click target before it is stored in its own field.
    View view;
    target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mainTabSegment'", QMUITabSegment.class);
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivSelectDefault = Utils.findRequiredViewAsType(source, R.id.iv_select_default, "field 'ivSelectDefault'", ImageView.class);
    target.ivSelectSortPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_select_sort_price_down, "field 'ivSelectSortPriceDown'", ImageView.class);
    target.ivSelectSortPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_select_sort_price_up, "field 'ivSelectSortPriceUp'", ImageView.class);
    target.ivSelectSortSale = Utils.findRequiredViewAsType(source, R.id.iv_select_sort_sale, "field 'ivSelectSortSale'", ImageView.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    // Back button; onClick finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131755256 = view;
    // DebouncingOnClickListener is Butter Knife's listener that ignores rapid repeat taps before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Sort menu button; onClick toggles the sort panel.
    view = Utils.findRequiredView(source, R.id.iv_sort_menu, "method 'onClick'");
    view2131755282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Default sort row; onClick applies order type 0.
    view = Utils.findRequiredView(source, R.id.ll_sort_default, "method 'onClick'");
    view2131755285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Price-down row; onClick applies order type 1.
    view = Utils.findRequiredView(source, R.id.ll_sort_price_down, "method 'onClick'");
    view2131755287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Price-up row; onClick applies order type 2.
    view = Utils.findRequiredView(source, R.id.ll_sort_price_up, "method 'onClick'");
    view2131755289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Sales row; onClick applies order type 3.
    view = Utils.findRequiredView(source, R.id.ll_sort_sale, "method 'onClick'");
    view2131755291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Empty area beside the panel; onClick only hides the sort panel.
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'onClick'");
    view2131755293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so its fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mainTabSegment = null;
    target.mviewpager = null;
    target.title = null;
    target.ivSelectDefault = null;
    target.ivSelectSortPriceDown = null;
    target.ivSelectSortPriceUp = null;
    target.ivSelectSortSale = null;
    target.ll_sort = null;

    // Removing each listener drops the captured target reference; the stored view is then cleared
    // so the binding no longer holds it.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
    view2131755285.setOnClickListener(null);
    view2131755285 = null;
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
    view2131755289.setOnClickListener(null);
    view2131755289 = null;
    view2131755291.setOnClickListener(null);
    view2131755291 = null;
    view2131755293.setOnClickListener(null);
    view2131755293 = null;
  }
}
