/*
 * Connects CuckooMainSearchActivity's fields and clicks to its layout. The constructor first lets
 * the base binding run, then looks up each required view by id and stores it into the activity's
 * package-visible fields. It also gives the back arrow and the more-history label debouncing click
 * listeners that both call onViewClicked. The two clickable views are kept in fields so that
 * unbind can detach their listeners after the activity's fields are nulled.
 */
package com.torvavex.douyin.search;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class CuckooMainSearchActivity_ViewBinding<T extends CuckooMainSearchActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View ivGobackView;
  private View tvMoreHistoryView;

  @UiThread
  public CuckooMainSearchActivity_ViewBinding(final T target, View source) {
    super(target, source);

      // Each required lookup fails with an exception naming the field if the layout lacks the id
      // or the view has another type.
      target.searchHistoryRv = Utils.findRequiredViewAsType(source, R.id.rv_main_search_list, "field 'searchHistoryRv'", RecyclerView.class);
      target.customSearchKey = Utils.findRequiredViewAsType(source, R.id.customSearchKey, "field 'customSearchKey'", EditText.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", QMUITabSegment.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ll_more_history = Utils.findRequiredViewAsType(source, R.id.ll_more_history, "field 'll_more_history'", LinearLayout.class);


      View view;
      view = Utils.findRequiredView(source, R.id.iv_goback, "method 'onViewClicked'");
      ivGobackView = view;
      // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
      // been handled, so a fast double tap does not trigger twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onViewClicked(clicked);
          }
      });
      view = Utils.findRequiredView(source, R.id.tv_more_history, "method 'onViewClicked'");
      tvMoreHistoryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onViewClicked(clicked);
          }
      });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared whatever the base class does with its own reference.
    T target = this.target;

    super.unbind();
      target.searchHistoryRv = null;
      target.customSearchKey = null;
      target.tablayout = null;
      target.viewpager = null;
    target.ll_more_history = null;

      // Detaching the listeners releases the anonymous classes that hold the activity, and then
      // the view references are dropped.
      ivGobackView.setOnClickListener(null);
      ivGobackView = null;
      tvMoreHistoryView.setOnClickListener(null);
      tvMoreHistoryView = null;
  }
}
