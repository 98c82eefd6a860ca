/*
 * Binds BindAliPayActivity's two Alipay input fields, and routes clicks on the bind button and the
 * back arrow through debouncing listeners to target.onClick, which tells them apart by view id.
 * unbind clears the fields and detaches both listeners.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class BindAliPayActivity_ViewBinding<T extends BindAliPayActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Click-only views kept so unbind can remove their listeners; neither has a field on the
   * activity.
   */
  private View bindAliPayBtnClick;
  private View ivTopBackClick;

  @UiThread
  public BindAliPayActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.aliPayName = Utils.findRequiredViewAsType(source, R.id.bind_alipay_name_tv, "field 'aliPayName'", EditText.class);
    target.aliPayNum = Utils.findRequiredViewAsType(source, R.id.bind_alipay_num_tv, "field 'aliPayNum'", EditText.class);
    // Each findRequiredView call throws, quoting its description, if the id is missing, so both
    // buttons must exist in the layout.
    View view = Utils.findRequiredView(source, R.id.bind_alipay_btn, "method 'onClick'");
    bindAliPayBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view variable is reused here; the bind button stays reachable through
    // bindAliPayBtnClick.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is saved in a local before super.unbind(), so its fields can still be nulled
   * afterwards. The listeners are then detached from both stored click views.
   */
  @Override
  public void unbind() {
    BindAliPayActivity target = this.target;
    super.unbind();
    target.aliPayName = null;
    target.aliPayNum = null;

    bindAliPayBtnClick.setOnClickListener(null);
    bindAliPayBtnClick = null;
    ivTopBackClick.setOnClickListener(null);
    ivTopBackClick = null;
  }
}
