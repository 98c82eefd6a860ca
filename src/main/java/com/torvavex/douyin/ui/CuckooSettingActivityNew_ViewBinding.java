/*
 * Connects CuckooSettingActivityNew to its inflated layout. The constructor writes four views into
 * the activity's fields, and it attaches a listener to fourteen views that forwards every tap to
 * onViewClicked. Each of those fourteen views is also kept in a private field so that unbind can
 * detach its listener. unbind then clears the activity's view fields and releases every kept view.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

/**
 * The generic bound lets the same binding fill the fields of CuckooSettingActivityNew or of any
 * subclass of it.
 */
public class CuckooSettingActivityNew_ViewBinding<T extends CuckooSettingActivityNew> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * This field and the thirteen after it each hold one view that has a click listener, so unbind
   * can remove that listener later.
   */
  private View view2131755510;

  private View view2131755508;

  private View view2131755256;

  private View view2131755517;

  private View view2131755507;

  private View view2131755514;

  private View view2131755520;

  private View view2131755509;

  private View view2131755511;

  private View view2131755512;

  private View view2131755513;

  private View view2131755516;

  private View view2131755515;

  private View viewAccountSetting;

  @UiThread
  public CuckooSettingActivityNew_ViewBinding(final T target, View source) {
    // The base binding runs first and fills the fields inherited from CuckooBaseActivity, then the
    // fields of this screen are filled.
    super(target, source);

    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is absent from the layout or the view is of another type, so a layout
    // change fails right at bind time.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; castView checks that the view is a
    // LinearLayout before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.ll_my_earn, "field 'll_my_earn' and method 'onViewClicked'");
    target.ll_my_earn = Utils.castView(view, R.id.ll_my_earn, "field 'll_my_earn'", LinearLayout.class);
    view2131755509 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has
    // finished, so double taps don't open a screen twice. Each listener captures target, which
    // keeps the activity reachable from the view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_host, "field 'll_buy_host' and method 'onViewClicked'");
    target.ll_buy_host = Utils.castView(view, R.id.ll_buy_host, "field 'll_buy_host'", LinearLayout.class);
    view2131755510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views found only with "method" in the description receive a listener but are never stored in
    // an activity field.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_live_shop, "method 'onViewClicked'");
    view2131755511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black, "method 'onViewClicked'");
    view2131755513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pass, "method 'onViewClicked'");
    view2131755512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_feed, "method 'onViewClicked'");
    view2131755515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_us, "method 'onViewClicked'");
    view2131755516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_clash, "method 'onViewClicked'");
    view2131755517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_version, "method 'onViewClicked'");
    view2131755520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_outlogin, "method 'onViewClicked'");
    view2131755507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
    view2131755514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account-setting view is handled like the others: found, kept in viewAccountSetting and
    // forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_account_setting, "method 'onViewClicked'");
    viewAccountSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_walet, "method 'onViewClicked'");
    view2131755508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied to a local before super.unbind(), so the field clearing below does not
    // depend on what the base call does with this.target.
    T target = this.target;
    super.unbind();

    // Nulling the activity's view fields drops its references to views of a layout that is being
    // torn down.
    target.tvCache = null;
    target.tvVersion = null;
    target.ll_my_earn = null;
    target.ll_buy_host = null;

    // Detaching each listener breaks the view-to-activity link that the captured target creates.
    // unbind must be called only once, because a second call would dereference view fields that
    // are already null.
    view2131755509.setOnClickListener(null);
    view2131755509 = null;
    view2131755510.setOnClickListener(null);
    view2131755510 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755511.setOnClickListener(null);
    view2131755511 = null;
    view2131755513.setOnClickListener(null);
    view2131755513 = null;
    view2131755512.setOnClickListener(null);
    view2131755512 = null;
    view2131755515.setOnClickListener(null);
    view2131755515 = null;
    view2131755516.setOnClickListener(null);
    view2131755516 = null;
    view2131755517.setOnClickListener(null);
    view2131755517 = null;
    view2131755520.setOnClickListener(null);
    view2131755520 = null;
    view2131755507.setOnClickListener(null);
    view2131755507 = null;
    view2131755514.setOnClickListener(null);
    view2131755514 = null;
    view2131755508.setOnClickListener(null);
    view2131755508 = null;
    viewAccountSetting.setOnClickListener(null);
    viewAccountSetting = null;
  }
}
