/*
 * ButterKnife binding for UseCodeRegeistActivity. Its constructor looks up each layout view by id
 * and stores it in the matching activity field. It attaches debounced click listeners that forward
 * to target.onClick. unbind clears those fields and detaches the listeners again. It keeps its own
 * references to the clickable views so unbind can reach them after the activity fields are nulled.
 */
package com.torvavex.douyin.login.useCodeLogin.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class UseCodeRegeistActivity_ViewBinding<T extends UseCodeRegeistActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Each of these six fields holds a view that has a click listener; only unbind reads them, to
   * remove that listener.
   */
  private View getSendCodeBtnView;

  private View loginBtnView;

  private View useCodeLoginFinishView;

  private View pwdCanSeaIvView;

  private View regeistRulesOneView;

  private View regeistRulesTwoView;

  @UiThread
  public UseCodeRegeistActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // The string passed with each lookup is the description ButterKnife uses in its error when a
    // required view is missing from the layout.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    View view;
    // Finding the view once and then casting it lets the same object serve as the field, the
    // stored listener view and the click source.
    view = Utils.findRequiredView(source, R.id.get_send_code_btn, "field 'getSendCodeBtn' and method 'onClick'");
    target.getSendCodeBtn = Utils.castView(view, R.id.get_send_code_btn, "field 'getSendCodeBtn'", TextView.class);
    getSendCodeBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap cannot send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.tel_no_edit, "field 'mobileEt'", EditText.class);
    target.sendCodeEdit = Utils.findRequiredViewAsType(source, R.id.send_code_edit, "field 'sendCodeEdit'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.regeist_pwd_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_code_login_finish, "field 'useCodeLoginFinish' and method 'onClick'");
    target.useCodeLoginFinish = Utils.castView(view, R.id.use_code_login_finish, "field 'useCodeLoginFinish'", ImageView.class);
    useCodeLoginFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox, bg and invite-code views are bound as fields only and get no listener, so they
    // need no saved view reference.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.regeist_rules_checkbox, "field 'checkBox'", CheckBox.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    view = Utils.findRequiredView(source, R.id.login_pwd_can_sea_tv, "field 'pwdCanSeaIv' and method 'onClick'");
    target.pwdCanSeaIv = Utils.castView(view, R.id.login_pwd_can_sea_tv, "field 'pwdCanSeaIv'", ImageView.class);
    pwdCanSeaIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two agreement links have no activity field; the saved view is the only reference kept,
    // and it exists just so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.regeist_rules_one, "method 'onClick'");
    regeistRulesOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regeist_rules_two, "method 'onClick'");
    regeistRulesTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the base unbind runs, and the fields below are
    // cleared through that copy.
    T target = this.target;
    super.unbind();

    target.etInviteCode = null;
    target.getSendCodeBtn = null;
    target.mobileEt = null;
    target.sendCodeEdit = null;
    target.passwordEt = null;
    target.loginBtn = null;
    target.useCodeLoginFinish = null;
    target.checkBox = null;
    target.bg = null;
    target.pwdCanSeaIv = null;

    // Setting each listener to null and then dropping the view reference means the views no longer
    // point back at the activity through the forwarding listeners.
    getSendCodeBtnView.setOnClickListener(null);
    getSendCodeBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    useCodeLoginFinishView.setOnClickListener(null);
    useCodeLoginFinishView = null;
    pwdCanSeaIvView.setOnClickListener(null);
    pwdCanSeaIvView = null;
    regeistRulesOneView.setOnClickListener(null);
    regeistRulesOneView = null;
    regeistRulesTwoView.setOnClickListener(null);
    regeistRulesTwoView = null;
  }
}
