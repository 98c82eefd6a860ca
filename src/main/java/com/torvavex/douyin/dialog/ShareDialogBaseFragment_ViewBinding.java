package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

/**
 * Binds the cancel button shared by every share sheet. The share dialogs' own bindings extend this
 * one and add their rows on top.
 */
public class ShareDialogBaseFragment_ViewBinding<T extends ShareDialogBaseFragment> implements Unbinder {
  /**
   * Protected so that the share dialogs' bindings reach the same target.
   */
  protected T target;

  @UiThread
  public ShareDialogBaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or it is not a TextView. The string names the field in
    // that error.
    target.cancelDialog = Utils.findRequiredViewAsType(source, R.id.cancel_dialog, "field 'cancelDialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelDialog = null;

    // A null target marks this binding as unbound for the check above.
    this.target = null;
  }
}
