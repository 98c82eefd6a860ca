/*
 * Binds the pusher dialog's search box and search icon to the fragment's fields and routes clicks
 * on the search and back icons to the fragment's onClick through debouncing listeners. The clicked
 * views are kept so unbind can detach their listeners and clear every reference; unbind may run
 * only once.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class CuckooLivePusherDialogFragment_ViewBinding<T extends CuckooLivePusherDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View topSearchView;

  private View topBackView;

  @UiThread
  public CuckooLivePusherDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string only appears in the exception raised when the layout lacks this id.
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", EditText.class);
    // One lookup serves both the searchIv field and the click handler, so the view is found once
    // and then cast.
    View topSearchLocal = Utils.findRequiredView(source, R.id.iv_top_search, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(topSearchLocal, R.id.iv_top_search, "field 'searchIv'", ImageView.class);
    topSearchView = topSearchLocal;
    topSearchLocal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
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
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search_view = null;
    target.searchIv = null;

    // Detaching the listeners stops the debounced clicks from reaching a fragment whose views are
    // gone.
    topSearchView.setOnClickListener(null);
    topSearchView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;

    this.target = null;
  }
}
