/*
 * Binds views to the activity's fields by id and sends back-arrow taps to its onClick; unbind
 * undoes each of these steps.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;

/**
 * Binds the favourites screen's tab strip and pager and wires the back arrow to onClick.
 */
public class CuckooMyCollectionActivity_ViewBinding<T extends CuckooMyCollectionActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View viewTopBack;

  @UiThread
  public CuckooMyCollectionActivity_ViewBinding(final T target, View source) {
    super(target, source);
    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and it puts the quoted text in the error message.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    viewTopBack = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken before super.unbind, which clears the inherited target reference.
    CuckooMyCollectionActivity target = this.target;
    super.unbind();
    target.tabs = null;
    target.viewPager = null;

    // The listener is removed so the view no longer refers back to the activity after unbinding.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
