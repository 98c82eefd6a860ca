/*
 * Binds a VideoTypeDialogFragment's tag flow layout and title text view from the source view. Taps
 * on the confirm view go to the target's onViewClicked through a debouncing listener. The
 * constructor fills the target's fields, and unbind reverses this by clearing those fields and the
 * stored listener. unbind works only once per binding.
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

public class VideoTypeDialogFragment_ViewBinding<T extends VideoTypeDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the confirm listener after the fields are cleared.
   */
  private View view2131755383;

  @UiThread
  public VideoTypeDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TagFlowLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131755383 = view;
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
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tag = null;
    target.titleTv = null;

    view2131755383.setOnClickListener(null);
    view2131755383 = null;

    this.target = null;
  }
}
