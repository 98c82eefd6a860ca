/*
 * Binds a CuckooNotificationActivity to its layout: the constructor stores the background view and
 * nine Switch views in the target's fields and routes clicks on the top back button to
 * target.onClick, and unbind reverses this. Utils.findRequiredView and findRequiredViewAsType
 * throw if an id is missing or has the wrong view type, so a layout without any of these ids fails
 * when the binding is built. unbind must come after the constructor, because it clears the
 * listener on viewTopBack, which only the constructor sets.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooNotificationActivity_ViewBinding<T extends CuckooNotificationActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Keeps the back button so unbind can remove the click listener that still points at the
   * activity.
   */
  private View viewTopBack;

  @UiThread
  public CuckooNotificationActivity_ViewBinding(final T target, View source) {
    super(target, source);
    View view;
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.thumbsSth = Utils.findRequiredViewAsType(source, R.id.account_security_zan_switch, "field 'thumbsSth'", Switch.class);
    target.commentSth = Utils.findRequiredViewAsType(source, R.id.account_security_comment_switch, "field 'commentSth'", Switch.class);
    target.fllowSth = Utils.findRequiredViewAsType(source, R.id.account_security_fllow_switch, "field 'fllowSth'", Switch.class);
    target.atSth = Utils.findRequiredViewAsType(source, R.id.account_security_at_switch, "field 'atSth'", Switch.class);
    target.chatSth = Utils.findRequiredViewAsType(source, R.id.account_security_chat_switch, "field 'chatSth'", Switch.class);
    target.followLiveStartSth = Utils.findRequiredViewAsType(source, R.id.account_security_fllow_live_start_switch, "field 'followLiveStartSth'", Switch.class);
    target.followVideoSendtSth = Utils.findRequiredViewAsType(source, R.id.account_security_fllow_video_send_switch, "field 'followVideoSendtSth'", Switch.class);
    target.recommendYouLikeSth = Utils.findRequiredViewAsType(source, R.id.account_security_recommend_you_like_switch, "field 'recommendYouLikeSth'", Switch.class);
    target.recommendYouInterestedSth = Utils.findRequiredViewAsType(source, R.id.account_security_recommend_you_interested_switch, "field 'recommendYouInterestedSth'", Switch.class);
    // The description "method 'onClick'" appears only in the exception Butter Knife throws when
    // iv_top_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    viewTopBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap runs
    // onClick at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before super.unbind(), so the clears below still work after
    // the base binding has run its own unbind.
    CuckooNotificationActivity target = this.target;
    super.unbind();
    target.bg = null;
    target.thumbsSth = null;
    target.commentSth = null;
    target.fllowSth = null;
    target.atSth = null;
    target.chatSth = null;
    target.followLiveStartSth = null;
    target.followVideoSendtSth = null;
    target.recommendYouLikeSth = null;
    target.recommendYouInterestedSth = null;

    // Removing the listener drops the anonymous class's hold on the activity through the captured
    // target.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
