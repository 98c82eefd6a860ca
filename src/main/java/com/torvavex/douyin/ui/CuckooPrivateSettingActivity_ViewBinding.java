/*
 * Binds a CuckooPrivateSettingActivity to its layout: the constructor stores the background view
 * and two Switch views in the target's fields, and routes clicks on iv_top_back to target.onClick.
 * unbind clears those fields and removes the click listener. A missing id or a view of the wrong
 * type throws while the binding is built.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooPrivateSettingActivity_ViewBinding<T extends CuckooPrivateSettingActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View viewTopBack;

  @UiThread
  public CuckooPrivateSettingActivity_ViewBinding(final T target, View source) {
    super(target, source);
    View view;
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.privateUserSth = Utils.findRequiredViewAsType(source, R.id.private_setting_private_user_sth, "field 'privateUserSth'", Switch.class);
    target.recommendContactsSth = Utils.findRequiredViewAsType(source, R.id.private_setting_recommend_contacts_sth, "field 'recommendContactsSth'", Switch.class);
    // This is where the activity's @OnClick handler gets wired; the listener is debounced, so
    // rapid repeated taps call onClick at most once.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before super.unbind(), so the clears below still reach the
    // activity after the base unbind.
    CuckooPrivateSettingActivity target = this.target;
    super.unbind();
    target.bg = null;
    target.privateUserSth = null;
    target.recommendContactsSth = null;

    // Removing the listener drops the anonymous class's hold on the captured activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
