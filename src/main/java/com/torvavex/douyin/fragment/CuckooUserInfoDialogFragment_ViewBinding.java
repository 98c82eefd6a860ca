/*
 * Connects a CuckooUserInfoDialogFragment to the views of its inflated layout. The constructor
 * looks up each required view in source and stores it in a field of target. On five of those views
 * it installs a debouncing click listener that forwards to target.onViewClicked. The five views
 * are also kept in this object's own fields so that unbind can later detach their listeners.
 * unbind is meant to be called once after binding: it clears every target field, removes the
 * listeners and refuses any later call.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooUserInfoDialogFragment_ViewBinding<T extends CuckooUserInfoDialogFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the four below hold the clickable views only so that unbind can remove their
   * listeners; the fragment never sees them.
   */
  private View followLayoutClick;

  private View homePageLayoutClick;

  private View liveSecondReceptClick;

  private View homePageChatLayoutClick;

  private View atHisLayoutClick;

  @UiThread
  public CuckooUserInfoDialogFragment_ViewBinding(final T target, View source) {
    super();
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent from source or
    // the view has another type, so the layout must contain every id used here.
    target.userHeadImage = Utils.findRequiredViewAsType(source, R.id.user_head_image, "field 'userHeadImage'", CircleImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    // view_sex is stored as a plain View, so no type check or cast is applied.
    target.view_sex = Utils.findRequiredView(source, R.id.view_sex, "field 'view_sex'");
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.userSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'userSign'", TextView.class);
    target.userFollowNum = Utils.findRequiredViewAsType(source, R.id.user_follow_num, "field 'userFollowNum'", TextView.class);
    target.userFansNum = Utils.findRequiredViewAsType(source, R.id.user_fans_num, "field 'userFansNum'", TextView.class);
    target.userZanNum = Utils.findRequiredViewAsType(source, R.id.user_zan_num, "field 'userZanNum'", TextView.class);
    target.tvAddFollow = Utils.findRequiredViewAsType(source, R.id.tv_add_follow, "field 'tvAddFollow'", TextView.class);
    // Clickable views are first found as an untyped View and cast in a second step, because the
    // same reference is also kept for the listener. The description names both the field and the
    // method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout' and method 'onViewClicked'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", RelativeLayout.class);
    followLayoutClick = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // handling an earlier one, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same method, so onViewClicked must tell the views apart by
        // the clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_layout, "field 'homePageLayout' and method 'onViewClicked'");
    target.homePageLayout = Utils.castView(view, R.id.home_page_layout, "field 'homePageLayout'", RelativeLayout.class);
    homePageLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.constellationTv = Utils.findRequiredViewAsType(source, R.id.user_constellation, "field 'constellationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_second_recept_tv, "field 'live_second_recept_tv' and method 'onViewClicked'");
    target.live_second_recept_tv = Utils.castView(view, R.id.live_second_recept_tv, "field 'live_second_recept_tv'", ImageView.class);
    liveSecondReceptClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_chat_layout, "field 'home_page_chat_layout' and method 'onViewClicked'");
    target.home_page_chat_layout = Utils.castView(view, R.id.home_page_chat_layout, "field 'home_page_chat_layout'", RelativeLayout.class);
    homePageChatLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_his_layout, "field 'at_his_layout' and method 'onViewClicked'");
    target.at_his_layout = Utils.castView(view, R.id.at_his_layout, "field 'at_his_layout'", RelativeLayout.class);
    atHisLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userHeadImage = null;
    target.iv_vip = null;
    target.view_sex = null;
    target.tv_age = null;
    target.userAddress = null;
    target.userSign = null;
    target.userFollowNum = null;
    target.userFansNum = null;
    target.userZanNum = null;
    target.tvAddFollow = null;
    target.followLayout = null;
    target.homePageLayout = null;
    target.userNickname = null;
    target.constellationTv = null;
    target.live_second_recept_tv = null;
    target.home_page_chat_layout = null;
    target.at_his_layout = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // keep the fragment reachable.
    followLayoutClick.setOnClickListener(null);
    followLayoutClick = null;
    homePageLayoutClick.setOnClickListener(null);
    homePageLayoutClick = null;
    liveSecondReceptClick.setOnClickListener(null);
    liveSecondReceptClick = null;
    homePageChatLayoutClick.setOnClickListener(null);
    homePageChatLayoutClick = null;
    atHisLayoutClick.setOnClickListener(null);
    atHisLayoutClick = null;

    // Cleared last, after all field and listener resets, so the null check above passes only on
    // the first call.
    this.target = null;
  }
}
