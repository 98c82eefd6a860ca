/*
 * Binds the rank fragment's fields to its layout. The constructor looks up the list, the
 * swipe-refresh container and the four views of the current-user bar by id in the source view and
 * stores them on the target; a missing view or one of another type makes the lookup fail. unbind
 * sets the same six fields to null and then the target, so a second unbind throws
 * IllegalStateException. The top-three header views are looked up in initView instead.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TicketRankListFragment_ViewBinding<T extends TicketRankListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TicketRankListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rvContentList'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.imUserHead = Utils.findRequiredViewAsType(source, R.id.im_user_head, "field 'imUserHead'", CircleImageView.class);
    target.imUserSex = Utils.findRequiredViewAsType(source, R.id.im_user_sex, "field 'imUserSex'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTicket = Utils.findRequiredViewAsType(source, R.id.tv_user_ticket, "field 'tvUserTicket'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContentList = null;
    target.swRefresh = null;
    target.imUserHead = null;
    target.imUserSex = null;
    target.tvUserName = null;
    target.tvUserTicket = null;

    this.target = null;
  }
}
