/*
 * Binds three fields of ShopGoodActivity (tab segment, view pager and keyword input) from the
 * inflated source view. It also wires the back, add and search views to the target's single
 * onViewClicked handler through debouncing listeners. unbind() undoes both: it clears the fields,
 * then detaches and drops the three clicked views.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class ShopGoodActivity_ViewBinding<T extends ShopGoodActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Clicked views are kept only so unbind() can detach their listeners later.
   */
  private View viewIvTopBack;
  private View viewAdd_good;
  private View viewTv_search;

  @UiThread
  public ShopGoodActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The field name string is used only in the error that Utils raises when the id is missing
    // from source or has the wrong type.
    target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mainTabSegment'", QMUITabSegment.class);
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'etKeyWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    viewIvTopBack = view;
    // DebouncingOnClickListener drops rapid repeated taps, so onViewClicked runs once per burst;
    // all three views share the same handler and tell themselves apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_good, "method 'onViewClicked'");
    viewAdd_good = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is held in a local before super.unbind(), so the fields below can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mainTabSegment = null;
    target.mviewpager = null;
    target.etKeyWord = null;

    // Removing the listeners stops the views from keeping the target alive through the anonymous
    // listener classes.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewAdd_good.setOnClickListener(null);
    viewAdd_good = null;
    viewTv_search.setOnClickListener(null);
    viewTv_search = null;
  }
}
