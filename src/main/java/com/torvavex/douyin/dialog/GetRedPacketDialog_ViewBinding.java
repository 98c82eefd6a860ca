/*
 * Binds GetRedPacketDialog's annotated fields to the views found in a source view. Clicks on the
 * open image are routed to onViewClicked through a debouncing listener. unbind clears those fields
 * and the click listener so the dialog no longer holds the views. It can be called only once,
 * since a second call throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class GetRedPacketDialog_ViewBinding<T extends GetRedPacketDialog> implements Unbinder {
  protected T target;

  private View view2131756233;

  @UiThread
  public GetRedPacketDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view is of
    // another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "method 'onViewClicked'");
    view2131756233 = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so a double tap
    // does not call onViewClicked twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;

    // Clears the listener before dropping the reference, so the view no longer points back at the
    // target.
    view2131756233.setOnClickListener(null);
    view2131756233 = null;

    this.target = null;
  }
}
