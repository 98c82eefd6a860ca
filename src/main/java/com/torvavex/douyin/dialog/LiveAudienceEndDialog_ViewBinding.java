/*
 * Binds the dialog's id-less @OnClick handler by giving the root source view a debounced listener
 * that calls target.onClick with that view. unbind removes the listener and clears the target, and
 * it throws if it is called a second time.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class LiveAudienceEndDialog_ViewBinding<T extends LiveAudienceEndDialog> implements Unbinder {
  protected T target;

  private View viewSource;
  @UiThread
  public LiveAudienceEndDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // @OnClick without ids binds the root view itself
    viewSource = source;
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
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewSource.setOnClickListener(null);
    viewSource = null;

    this.target = null;
  }
}
