/*
 * Binds LiveHistoryListActivity's back icon after the base binding and clears it on unbind; the
 * click handler is set by the activity, not here.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class LiveHistoryListActivity_ViewBinding<T extends LiveHistoryListActivity> extends
    CuckooBaseActivity_ViewBinding<T> {

  @UiThread
  public LiveHistoryListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Fails at bind time if iv_top_back is missing or is not an ImageView.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ivTopBack = null;
  }
}
