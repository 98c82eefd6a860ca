/*
 * Connects a RankNoticeConfirmDialog to its view. The OK button must exist in the layout, and its
 * clicks are forwarded with the clicked view to onViewClicked. unbind detaches that listener,
 * drops the stored button and clears the target, and a second call throws IllegalStateException.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class RankNoticeConfirmDialog_ViewBinding<T extends RankNoticeConfirmDialog> implements Unbinder {
  protected T target;

  /**
   * Keeps the OK button so that unbind can remove its listener.
   */
  private View view2131755773;

  @UiThread
  public RankNoticeConfirmDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view2131755773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, because onViewClicked declares a View parameter.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131755773.setOnClickListener(null);
    view2131755773 = null;

    this.target = null;
  }
}
