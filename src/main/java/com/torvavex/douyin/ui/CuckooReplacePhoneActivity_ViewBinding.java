/*
 * Binds the replace-phone screen's views from the given layout to fields on the activity, and
 * sends clicks from three views to the activity's single onClick method. The constructor looks up
 * each view by id through ButterKnife's Utils, which fails if a required view is missing or has
 * the wrong type. It keeps each clickable view in a field so that unbind can later detach its
 * listener. unbind reads those fields, so it relies on the constructor having run to completion.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooReplacePhoneActivity_ViewBinding<T extends CuckooReplacePhoneActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Clickable views are held here only so unbind can clear their listeners.
   */
  private View view2131755505;

  private View view2131755506;

  private View view2131755354;

  @UiThread
  public CuckooReplacePhoneActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title_tv, "field 'topBarTitle'", TextView.class);
    target.replacePhoneTipLl = Utils.findRequiredViewAsType(source, R.id.replace_phone_tip_ll, "field 'replacePhoneTipLl'", LinearLayout.class);
    target.replacePhoneTipNumTv = Utils.findRequiredViewAsType(source, R.id.replace_phone_tip_num_tv, "field 'replacePhoneTipNumTv'", TextView.class);
    target.replacePhoneNumEt = Utils.findRequiredViewAsType(source, R.id.replace_phone_num_et, "field 'replacePhoneNumEt'", EditText.class);
    target.replacePhoneCodeEt = Utils.findRequiredViewAsType(source, R.id.replace_phone_code_et, "field 'replacePhoneCodeEt'", EditText.class);
    // The send-code view is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.replace_phone_send_code_tv, "field 'replacePhoneSendCodeTv' and method 'onClick'");
    target.replacePhoneSendCodeTv = Utils.castView(view, R.id.replace_phone_send_code_tv, "field 'replacePhoneSendCodeTv'", TextView.class);
    view2131755505 = view;
    // ButterKnife's debouncing listener drops taps that come too close together, so a double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button and the back arrow are bound only for clicks and get no field; all three
    // listeners call the same onClick, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.replace_phone_btn, "method 'onClick'");
    view2131755506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_back_iv, "method 'onClick'");
    view2131755354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local taken before super.unbind(), so the fields can still be
    // cleared whatever the superclass does to its own reference.
    CuckooReplacePhoneActivity target = this.target;
    super.unbind();

    target.topBarTitle = null;
    target.replacePhoneTipLl = null;
    target.replacePhoneTipNumTv = null;
    target.replacePhoneNumEt = null;
    target.replacePhoneCodeEt = null;
    target.replacePhoneSendCodeTv = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that point
    // back to the activity.
    view2131755505.setOnClickListener(null);
    view2131755505 = null;
    view2131755506.setOnClickListener(null);
    view2131755506 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
  }
}
