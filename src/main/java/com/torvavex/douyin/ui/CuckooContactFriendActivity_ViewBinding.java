/*
 * Wires CuckooContactFriendActivity's @BindView fields and its back-button click to views in the
 * given layout source, and undoes that wiring in unbind. The base binding is built first. Each id
 * is then looked up as a required view and cast to the field's type, so a missing view or a wrong
 * type fails at bind time with the quoted field name in the message.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooContactFriendActivity_ViewBinding<T extends CuckooContactFriendActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener it set on the back button.
   */
  private View ivTopBackView;

  @UiThread
  public CuckooContactFriendActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.contactListRv = Utils.findRequiredViewAsType(source, R.id.contact_friend_list_rv, "field 'contactListRv'", RecyclerView.class);
    target.contactListRl = Utils.findRequiredViewAsType(source, R.id.contact_friend_list_rl, "field 'contactListRl'", RelativeLayout.class);
    target.loadingPbRl = Utils.findRequiredViewAsType(source, R.id.contact_friend_loading_rl, "field 'loadingPbRl'", RelativeLayout.class);
    target.loadingPb = Utils.findRequiredViewAsType(source, R.id.contact_friend_loading_pb, "field 'loadingPb'", ProgressBar.class);
    target.friendSelectNumTv = Utils.findRequiredViewAsType(source, R.id.contact_friend_list_num_tv, "field 'friendSelectNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields below are cleared through this local, whatever the
    // base class does with its own reference.
    T target = this.target;
    super.unbind();

    target.ivTopBack = null;
    target.contactListRv = null;
    target.contactListRl = null;
    target.loadingPbRl = null;
    target.loadingPb = null;
    target.friendSelectNumTv = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
