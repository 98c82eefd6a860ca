/*
 * Assigns the pay-password screen's seven view fields from its layout through ButterKnife's Utils,
 * which fails if any required id is missing or has the wrong type. No listeners are set here,
 * because the activity attaches its own click handlers in onCreate. unbind calls the superclass
 * first and then clears every field.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooSetPayPasswordActivity_ViewBinding<T extends CuckooSetPayPasswordActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public CuckooSetPayPasswordActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.getSendCodeBtn = Utils.findRequiredViewAsType(source, R.id.get_send_code_btn, "field 'getSendCodeBtn'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // tvPhoneNum must be bound before the activity's onCreate writes the masked number into it.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared.
    CuckooSetPayPasswordActivity target = this.target;
    super.unbind();

    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etCode = null;
    target.getSendCodeBtn = null;
    target.tvConfirm = null;
    target.tvCode = null;
    target.tvPhoneNum = null;
  }
}
