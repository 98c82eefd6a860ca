/*
 * Binds the list, the refresh container, the back icon and the title of StartChatActivity. It sets
 * no listeners, because the activity wires those itself, so unbind only nulls the four fields.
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

public class StartChatActivity_ViewBinding<T extends StartChatActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public StartChatActivity_ViewBinding(T target, View source) {
    super(target, source);

    // A missing id, or a view of another type, stops binding with an error that names the field.
    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override public void unbind() {
    // Taken before super.unbind() so the fields of the same activity can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.dataListRecyclerview = null;
    target.dataListSwipe = null;
    target.ivTopBack = null;
    target.title = null;
  }
}
