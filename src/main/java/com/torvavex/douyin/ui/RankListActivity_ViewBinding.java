/*
 * Binds the ranking screen's tab bar, pager and title, and sends taps on the back and notice icons
 * to the activity's onClick, which tells them apart by id. The two clickable views are stored here
 * only so unbind() can remove their listeners before dropping them. unbind() must therefore run
 * only once, after construction.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class RankListActivity_ViewBinding<T extends RankListActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View ivTopBackView;

  private View ivRankNoticeView;

  @UiThread
  public RankListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // These are required lookups: they throw if an id is missing or the view is not of the given
    // type, so a layout change shows up when binding.
    target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mainTabSegment'", QMUITabSegment.class);
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank_notice, "method 'onClick'");
    ivRankNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the fields are cleared through this local.
    T target = this.target;

    super.unbind();

    target.mainTabSegment = null;
    target.mviewpager = null;
    target.title = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivRankNoticeView.setOnClickListener(null);
    ivRankNoticeView = null;
  }
}
