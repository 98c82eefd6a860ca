/*
 * Binds CuckooVipFragment's three annotated view fields by id in the constructor and sets them
 * back to null in unbind, which the fragment calls from onDestroyView.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.SmoothScrollLayout;

public class CuckooVipFragment_ViewBinding<T extends CuckooVipFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CuckooVipFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type, so the
    // layout must contain all three views.
    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
    target.smoothScrollLayout = Utils.findRequiredViewAsType(source, R.id.smoothScrollLayout, "field 'smoothScrollLayout'", SmoothScrollLayout.class);
    target.llGetCoin = Utils.findRequiredViewAsType(source, R.id.ll_get_coin, "field 'llGetCoin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has no target, so a second unbind fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvContentList = null;
    target.smoothScrollLayout = null;
    target.llGetCoin = null;

    this.target = null;
  }
}
