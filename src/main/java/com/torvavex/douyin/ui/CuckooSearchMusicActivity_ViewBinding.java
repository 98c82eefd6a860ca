/*
 * Assigns the music search screen's four view fields from its layout through ButterKnife's Utils,
 * which fails on a missing required view. It sets no click listeners, so unbind only calls the
 * superclass and then clears the fields.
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

public class CuckooSearchMusicActivity_ViewBinding<T extends CuckooSearchMusicActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public CuckooSearchMusicActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.type_music_title, "field 'tvTitle'", TextView.class);
    // bg is looked up as a plain View with no type cast, matching its View field type.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind() so its fields can still be cleared
    // afterward.
    CuckooSearchMusicActivity target = this.target;
    super.unbind();

    target.dataListRecyclerview = null;
    target.dataListSwipe = null;
    target.tvTitle = null;
    target.bg = null;
  }
}
