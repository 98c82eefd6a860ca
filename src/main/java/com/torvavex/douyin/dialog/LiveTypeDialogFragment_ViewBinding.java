/*
 * Fills the fragment's title and tag fields from the inflated view and makes confirm call
 * onViewClicked. findRequiredViewAsType and findRequiredView throw at bind time if an id is
 * missing or of the wrong type. unbind clears the fields and the listener and may run only once.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the category dialog's tag list, title and confirm button, and routes confirm clicks to the
 * fragment.
 */
public class LiveTypeDialogFragment_ViewBinding<T extends LiveTypeDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove its listener.
   */
  private View confirmView;

  @UiThread
  public LiveTypeDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'titleTv'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps reports one selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.tag = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    // Clearing target is what the check above relies on.
    this.target = null;
  }
}
