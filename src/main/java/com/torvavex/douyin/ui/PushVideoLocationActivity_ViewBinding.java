/*
 * Binds the two text fields of the location screen and routes taps on back, relocate and confirm
 * to its onViewClicked handler, which tells them apart by id. The three clickable views are kept
 * here only so unbind() can detach their listeners, which hold the activity. unbind() nulls those
 * views, so it must be called only once.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class PushVideoLocationActivity_ViewBinding<T extends PushVideoLocationActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View ivTopBackView;

  private View btnLocationView;

  private View tvOkView;

  @UiThread
  public PushVideoLocationActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // These are required lookups: they throw when the id is missing from the layout or the view is
    // not a TextView.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onViewClicked'");
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local before super.unbind() so the fields are cleared through this copy.
    T target = this.target;

    super.unbind();

    target.tvCity = null;
    target.tvAddress = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
