/*
 * Binds LiveSendGonggaoDialogFragment with ButterKnife. The notice field and the counter are found
 * by type into its fields, and taps on the send view go through a debouncing listener to the
 * no-argument onViewClicked. unbind nulls the fields and detaches the listener, and throws if it
 * has already run.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveSendGonggaoDialogFragment_ViewBinding<T extends LiveSendGonggaoDialogFragment> implements Unbinder {
  protected T target;

  private View view2131756286;

  @UiThread
  public LiveSendGonggaoDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description, if the id is missing or the view
    // has another type.
    target.edGonggao = Utils.findRequiredViewAsType(source, R.id.ed_gonggao, "field 'edGonggao'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    // Kept only so unbind can remove the send listener.
    view2131756286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views once the layout is gone.
    target.edGonggao = null;
    target.tvNum = null;

    view2131756286.setOnClickListener(null);
    view2131756286 = null;

    this.target = null;
  }
}
