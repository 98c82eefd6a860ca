/*
 * Butter Knife view binding for the block list page. The constructor looks up the four required
 * views by id and stores them in the activity's fields; findRequiredViewAsType fails if a view is
 * missing or has the wrong type. unbind sets those fields back to null so the activity no longer
 * holds the views.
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

public class BlackListActivity_ViewBinding<T extends BlackListActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public BlackListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so its fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.dataListRecyclerview = null;
    target.dataListSwipe = null;
    target.ivTopBack = null;
    target.title = null;
  }
}
