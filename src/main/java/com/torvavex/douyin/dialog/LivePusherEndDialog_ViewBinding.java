/*
 * Hooks LivePusherEndDialog's onClick to the root view passed in as source, because its @OnClick
 * annotation lists no ids. The dialog's own buttons are wired separately in initView. unbind
 * removes this one listener.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class LivePusherEndDialog_ViewBinding<T extends LivePusherEndDialog> implements Unbinder {
  protected T target;

  private View viewSource;

  @UiThread
  public LivePusherEndDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Kept so unbind can detach the listener from the same root view.
    viewSource = source;
    // A tap on the root reaches onClick with the root's id, which none of its cases match, so only
    // super.onClick acts on it.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    viewSource.setOnClickListener(null);
    viewSource = null;

    this.target = null;
  }
}
