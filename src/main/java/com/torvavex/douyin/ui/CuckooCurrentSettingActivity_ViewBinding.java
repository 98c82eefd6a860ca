/*
 * Binds CuckooCurrentSettingActivity's bg field and routes back-button clicks through
 * ButterKnife's debouncing listener to the activity's onClick. The back button has no field on the
 * activity, so its view is kept here only so that unbind can remove the listener.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooCurrentSettingActivity_ViewBinding<T extends CuckooCurrentSettingActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View topBackView;

  @UiThread
  public CuckooCurrentSettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails at bind time if the layout has no view with this id.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.bg = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
