/*
 * Fills CuckooMessageActivity's six @BindView fields from its layout and clears them again in
 * unbind; no listeners are set here because the activity attaches its own in initView.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooMessageActivity_ViewBinding<T extends CuckooMessageActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public CuckooMessageActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is independent, so the order differs from the field declarations without effect;
    // any missing id throws IllegalStateException at bind time.
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.ivAtMe = Utils.findRequiredViewAsType(source, R.id.iv_at_me, "field 'ivAtMe'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.msgTab = Utils.findRequiredViewAsType(source, R.id.msg_tab, "field 'msgTab'", FrameLayout.class);
    target.ivFans = Utils.findRequiredViewAsType(source, R.id.iv_fans, "field 'ivFans'", ImageView.class);
    target.rlOfficial = Utils.findRequiredViewAsType(source, R.id.rl_official, "field 'rlOfficial'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Saved before the parent unbind so the six fields below are nulled on the bound activity.
    T target = this.target;
    super.unbind();

    target.ivPraise = null;
    target.ivAtMe = null;
    target.ivComment = null;
    target.msgTab = null;
    target.ivFans = null;
    target.rlOfficial = null;
  }
}
