/*
 * Binds the member-list dialog's search box, search icon, RecyclerView and SwipeRefreshLayout to
 * the fragment's fields, and routes debounced clicks on the search and back icons to the
 * fragment's onClick. The clicked views are kept so unbind can detach their listeners, and unbind
 * nulls every bound field; calling it again throws.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class CuckooLiveUserManagerListDialogFragment_ViewBinding<T extends CuckooLiveUserManagerListDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Retained only so unbind can remove its click listener.
   */
  private View topSearchView;

  private View topBackView;

  @UiThread
  public CuckooLiveUserManagerListDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The description strings appear only in the exception raised when a required view is missing
    // from the layout.
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", EditText.class);
    View topSearchLocal = Utils.findRequiredView(source, R.id.iv_top_search, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(topSearchLocal, R.id.iv_top_search, "field 'searchIv'", ImageView.class);
    topSearchView = topSearchLocal;
    topSearchLocal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These two views must be bound before the fragment's initView runs, because initView
    // configures them right away.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    View topBackLocal = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    topBackView = topBackLocal;
    topBackLocal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search_view = null;
    target.searchIv = null;
    // Nulling the list and refresh views releases them, so the fragment holds no views after its
    // own view is destroyed.
    target.rvList = null;
    target.dataListSwipe = null;

    // Removing the listeners stops queued debounced clicks from calling onClick on an unbound
    // fragment.
    topSearchView.setOnClickListener(null);
    topSearchView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;

    this.target = null;
  }
}
