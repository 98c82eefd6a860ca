/*
 * Connects LiveRedPacketActivity's fields and click handler to the views under source, and later
 * undoes that. The constructor looks up each view by id, casts it to the field's type and stores
 * it in the target. Five of those views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and they are kept in the view fields so unbind can detach the listeners.
 * unbind clears the target's fields and those listeners.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class LiveRedPacketActivity_ViewBinding<T extends LiveRedPacketActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Each of these five fields holds a clickable view so unbind can remove its listener; all are
   * null after unbind.
   */
  private View view2131755630;

  private View view2131755632;

  private View view2131755637;

  private View view2131755628;

  private View view2131755050;

  @UiThread
  public LiveRedPacketActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // ivCheckSelectNum is both a bound field and a click source, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.iv_check_select_num, "field 'ivCheckSelectNum' and method 'onViewClicked'");
    target.ivCheckSelectNum = Utils.castView(view, R.id.iv_check_select_num, "field 'ivCheckSelectNum'", ImageView.class);
    view2131755630 = view;
    // Debouncing drops a further click until the first one has been handled, which keeps a rapid
    // double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_input_num, "field 'ivCheckInputNum' and method 'onViewClicked'");
    target.ivCheckInputNum = Utils.castView(view, R.id.iv_check_input_num, "field 'ivCheckInputNum'", ImageView.class);
    view2131755632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInputNum = Utils.findRequiredViewAsType(source, R.id.ll_input_num, "field 'llInputNum'", LinearLayout.class);
    target.edInputContent = Utils.findRequiredViewAsType(source, R.id.ed_input_content, "field 'edInputContent'", EditText.class);
    target.ry_pay_type = Utils.findRequiredViewAsType(source, R.id.ry_pay_type, "field 'ry_pay_type'", RecyclerView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.ed_money = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'ed_money'", EditText.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    // btn_send, back and right_btn are click sources only, with no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view2131755637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131755628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    view2131755050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Take target before super.unbind() so the fields below can still be cleared whatever the base
    // class does with its own reference.
    T target = this.target;
    super.unbind();

    target.ivCheckSelectNum = null;
    target.recy = null;
    target.ivCheckInputNum = null;
    target.llInputNum = null;
    target.edInputContent = null;
    target.ry_pay_type = null;
    target.bg = null;
    target.ed_money = null;
    target.iv_user_head = null;

    // Detach each listener, because its captured target would otherwise keep the activity
    // reachable through the view.
    view2131755630.setOnClickListener(null);
    view2131755630 = null;
    view2131755632.setOnClickListener(null);
    view2131755632 = null;
    view2131755637.setOnClickListener(null);
    view2131755637 = null;
    view2131755628.setOnClickListener(null);
    view2131755628 = null;
    view2131755050.setOnClickListener(null);
    view2131755050 = null;
  }
}
