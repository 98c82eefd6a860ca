/*
 * Binds CuckooFollowAndFansActivity's four view fields from the layout by id after the base
 * binding runs, and clears them on unbind. No click handler is set here; the activity attaches its
 * own back-button listener in initView.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class CuckooFollowAndFansActivity_ViewBinding<T extends CuckooFollowAndFansActivity> extends CuckooBaseActivity_ViewBinding<T> {

  @UiThread
  public CuckooFollowAndFansActivity_ViewBinding(T activity, View view) {
    super(activity, view);
    // Each lookup fails at bind time, with the quoted field name, if the id is missing or the view
    // has a different type.
    activity.ivTopBack = Utils.findRequiredViewAsType(view,R.id.iv_top_back,"field 'ivTopBack'",ImageView.class);
    activity.viewPager = Utils.findRequiredViewAsType(view,R.id.roll_view_view_page,"field 'viewPager'",QMUIViewPager.class);
    activity.tabs = Utils.findRequiredViewAsType(view,R.id.tab,"field 'tabs'",CustomTabLayout.class);
    activity.tv_title = Utils.findRequiredViewAsType(view,R.id.tv_title,"field 'tv_title'",TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ivTopBack = null;
    target.viewPager = null;
    target.tabs = null;
    target.tv_title = null;
  }
}
