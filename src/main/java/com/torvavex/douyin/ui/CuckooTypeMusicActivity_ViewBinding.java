/*
 * Binds the four views that CuckooTypeMusicActivity declares to its fields by id, after the base
 * binding has run. bg is taken as a plain View, and the others are checked against their declared
 * types. unbind clears the same four fields.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooTypeMusicActivity_ViewBinding<T extends CuckooTypeMusicActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public CuckooTypeMusicActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.type_music_title, "field 'tvTitle'", TextView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    // The target is held in a local so its fields can be cleared after the base unbind.
    T target = this.target;
    super.unbind();

    target.dataListRecyclerview = null;
    target.dataListSwipe = null;
    target.tvTitle = null;
    target.bg = null;
  }
}
