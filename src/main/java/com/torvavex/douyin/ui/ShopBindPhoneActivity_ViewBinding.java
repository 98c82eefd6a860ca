/*
 * Binds the phone-binding screen's two input fields and send-code text into the activity. It
 * routes clicks on the send-code text, the OK button and the top-bar back icon to the activity's
 * onClick method. The three clickable views are kept privately so that unbind can remove their
 * listeners after nulling the activity's fields.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class ShopBindPhoneActivity_ViewBinding<T extends ShopBindPhoneActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind can detach the listeners; btn_ok and top_bar_back_iv have no activity
   * field.
   */
  private View replacePhoneSendCodeClick;
  private View btnOkClick;
  private View topBarBackClick;

  @UiThread
  public ShopBindPhoneActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.replacePhoneNumEt = Utils.findRequiredViewAsType(source, R.id.replace_phone_num_et, "field 'replacePhoneNumEt'", EditText.class);
    target.replacePhoneCodeEt = Utils.findRequiredViewAsType(source, R.id.replace_phone_code_et, "field 'replacePhoneCodeEt'", EditText.class);
    View view;
    // The send-code view is both a field and a click source, so it is looked up once and then cast
    // and stored.
    view = Utils.findRequiredView(source, R.id.replace_phone_send_code_tv, "field 'replacePhoneSendCodeTv' and method 'onClick'");
    target.replacePhoneSendCodeTv = Utils.castView(view, R.id.replace_phone_send_code_tv, "field 'replacePhoneSendCodeTv'", TextView.class);
    replacePhoneSendCodeClick = view;
    // The debouncing listener collapses a rapid double tap into one onClick, which avoids two
    // back-to-back code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_back_iv, "method 'onClick'");
    topBarBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind(). The activity fields are cleared first, then each
    // listener is removed, so this should be called only once.
    T target = this.target;

    super.unbind();
    target.replacePhoneNumEt = null;
    target.replacePhoneCodeEt = null;
    target.replacePhoneSendCodeTv = null;

    replacePhoneSendCodeClick.setOnClickListener(null);
    replacePhoneSendCodeClick = null;
    btnOkClick.setOnClickListener(null);
    btnOkClick = null;
    topBarBackClick.setOnClickListener(null);
    topBarBackClick = null;
  }
}
