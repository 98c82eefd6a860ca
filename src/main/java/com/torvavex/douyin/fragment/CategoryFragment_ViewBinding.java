/*
 * Binds CategoryFragment's two recycler views, keyword box and back arrow from the source view.
 * Debounced taps on the back arrow go to the fragment's onClick along with the tapped view. The
 * back arrow is looked up once, stored for unbind, and cast into the target's field. unbind clears
 * the four fields, detaches the listener and drops the target, so a second call throws.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  private View view2131755256;

  @UiThread
  public CategoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mainList = Utils.findRequiredViewAsType(source, R.id.classify_mainlist, "field 'mainList'", RecyclerView.class);
    target.moreList = Utils.findRequiredViewAsType(source, R.id.classify_morelist, "field 'moreList'", RecyclerView.class);
    target.et_key_word = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'et_key_word'", EditText.class);
    view2131755256 = Utils.findRequiredView(source, R.id.iv_top_back, "field 'iv_top_back' and method 'onClick'");
    // castView type-checks the view already found instead of searching the hierarchy again.
    target.iv_top_back = Utils.castView(view2131755256, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    ((View) view2131755256).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the switch on its id in onClick matches the back arrow.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainList = null;
    target.moreList = null;
    target.et_key_word = null;
    target.iv_top_back = null;

    view2131755256.setOnClickListener(null);
    view2131755256 = null;

    this.target = null;
  }
}
