/*
 * Binds the four views that CuckooSysMsgActivity declares with @BindView to its fields by id,
 * after the base binding has run, and clears them again on unbind. Each lookup fails with an
 * exception naming the field when the id is absent or the view has another type.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooSysMsgActivity_ViewBinding<T extends CuckooSysMsgActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public CuckooSysMsgActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind, so its fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.dataListRecyclerview = null;
    target.dataListSwipe = null;
    target.ivTopBack = null;
    target.title = null;
  }
}
