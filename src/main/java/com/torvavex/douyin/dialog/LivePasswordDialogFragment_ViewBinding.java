/*
 * Binds LivePasswordDialogFragment with ButterKnife. The password and title views are found by
 * type into its fields, and taps on cancel and OK go through debouncing listeners to
 * onViewClicked. unbind clears the fields and the listeners, and throws if it is called twice.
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
import com.torvavex.douyin.widget.PasswordView;

public class LivePasswordDialogFragment_ViewBinding<T extends LivePasswordDialogFragment> implements Unbinder {
  protected T target;

  private View view2131755669;

  private View view2131755755;

  @UiThread
  public LivePasswordDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description, if the id is missing or the view
    // has another type.
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordView'", PasswordView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Cancel and OK have no fields; these references are kept only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131755669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view2131755755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.passwordView = null;
    target.tv_title = null;

    view2131755669.setOnClickListener(null);
    view2131755669 = null;
    view2131755755.setOnClickListener(null);
    view2131755755 = null;

    this.target = null;
  }
}
