/*
 * Connects UserShareDialogFragment's annotated fields and onClick method to views in the inflated
 * layout. The constructor first runs the parent binding, then looks up each required view by id. A
 * missing view fails with the quoted field or method description. Taps on the five share rows and
 * the copy-link row go through debouncing listeners to target.onClick. Every view given a listener
 * is kept in a field so unbind can detach it; unbind also clears the target's view fields.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class UserShareDialogFragment_ViewBinding<T extends UserShareDialogFragment> extends ShareDialogBaseFragment_ViewBinding<T> {
  private View view2131756235;

  private View view2131755451;

  private View view2131756236;

  private View view2131756237;

  private View view2131756238;

  private View view2131756241;

  @UiThread
  public UserShareDialogFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.cancelDialog = Utils.findRequiredViewAsType(source, R.id.cancel_dialog, "field 'cancelDialog'", TextView.class);
    target.reportLl = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'reportLl'", LinearLayout.class);
    // rl_copy_link is both a bound field and a click source, so it is found once, cast to
    // LinearLayout for the field and given the listener. The description names both uses, so a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.rl_copy_link, "field 'copyLinkLl' and method 'onClick'");
    target.copyLinkLl = Utils.castView(view, R.id.rl_copy_link, "field 'copyLinkLl'", LinearLayout.class);
    view2131756241 = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession before forwarding
    // them to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addBlackListLl = Utils.findRequiredViewAsType(source, R.id.rl_add_black_list, "field 'addBlackListLl'", LinearLayout.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.blackTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_black_list, "field 'blackTitle'", TextView.class);
    // The share rows are only click sources, so their views are kept just in the
    // view2131756235-style fields for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_share_wechat_circle, "method 'onClick'");
    view2131756235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onClick'");
    view2131755451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq_comment, "method 'onClick'");
    view2131756236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "method 'onClick'");
    view2131756237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weibo, "method 'onClick'");
    view2131756238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind() runs, so the fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.cancelDialog = null;
    target.reportLl = null;
    target.copyLinkLl = null;
    target.addBlackListLl = null;
    target.ivReport = null;
    target.blackTitle = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so views
    // that outlive the binding no longer hold it. After unbind the target's view fields are null,
    // and any later use of them throws NullPointerException.
    view2131756241.setOnClickListener(null);
    view2131756241 = null;
    view2131756235.setOnClickListener(null);
    view2131756235 = null;
    view2131755451.setOnClickListener(null);
    view2131755451 = null;
    view2131756236.setOnClickListener(null);
    view2131756236 = null;
    view2131756237.setOnClickListener(null);
    view2131756237 = null;
    view2131756238.setOnClickListener(null);
    view2131756238 = null;
  }
}
