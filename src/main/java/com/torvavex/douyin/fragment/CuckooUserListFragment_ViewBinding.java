/*
 * Binds the list dialog's RecyclerView, SwipeRefreshLayout and title TextView from the inflated
 * layout into CuckooUserListFragment, and unbind clears those three fields once.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class CuckooUserListFragment_ViewBinding<T extends CuckooUserListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CuckooUserListFragment_ViewBinding(T target, View source) {
    super();
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has a different type.
    target.userListRv = Utils.findRequiredViewAsType(source, R.id.dialog_user_list_rv, "field 'userListRv'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userListRv = null;
    target.dataListSwipe = null;
    target.tv_title = null;

    this.target = null;
  }
}
