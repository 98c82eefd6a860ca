package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

/**
 * Binds the official message screen's list, refresh layout, title, back arrow and empty-state
 * views.
 */
public class CuckooOfficialMsgActivity_ViewBinding<T extends CuckooOfficialMsgActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Runs on the UI thread; any id missing from the layout throws here, not as a later null.
   */
  @UiThread
  public CuckooOfficialMsgActivity_ViewBinding(T target, View source) {
    super(target, source);
    // Only fields are bound here; the activity sets its own back-arrow listener in initView.
    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvEmptyTop = Utils.findRequiredViewAsType(source, R.id.tv_empty_top, "field 'tvEmptyTop'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind, which may clear the inherited target reference.
    CuckooOfficialMsgActivity target = this.target;
    // Clears the fields so the unbound activity holds no views.
    super.unbind();
    target.dataListRecyclerview = null;
    target.dataListSwipe = null;
    target.title = null;
    target.ivTopBack = null;
    target.tvEmptyTop = null;
    target.emptyLayout = null;
  }
}
