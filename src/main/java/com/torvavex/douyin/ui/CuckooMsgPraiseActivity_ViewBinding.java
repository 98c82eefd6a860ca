/*
 * Binds the praise screen's four views. The constructor first runs the base binding, then looks up
 * each view by id in source and stores it in the target's field. unbind runs the base unbind, then
 * nulls those fields.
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

public class CuckooMsgPraiseActivity_ViewBinding<T extends CuckooMsgPraiseActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public CuckooMsgPraiseActivity_ViewBinding(T target, View source) {
    super(target, source);

    // A "required" lookup fails with the quoted field name if the id is missing or the view has
    // another type.
    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    CuckooMsgPraiseActivity target = (CuckooMsgPraiseActivity) this.target;
    super.unbind();

    // Clearing the fields stops the activity from keeping references to its views after unbinding.
    target.dataListRecyclerview = null;
    target.dataListSwipe = null;
    target.title = null;
    target.ivTopBack = null;
  }
}
