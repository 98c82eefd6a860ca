/*
 * Binds the setting screen's views to the activity. It looks up each view by id in the source view
 * and assigns seven of them to activity fields: the title, the back icon, three rows, the
 * cache-size label and the version label. Clicks from fourteen rows all go to the activity's
 * single onClick(View), which tells them apart by view id. Each clickable row is also kept in a
 * field here so that unbind() can detach its listener. The constructor must finish before the
 * activity reads any of these fields, and unbind() undoes each assignment.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooSettingActivity_ViewBinding<T extends CuckooSettingActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Clickable rows are held only so unbind() can clear their listeners. The first three are also
   * assigned to activity fields; the rest are held here alone.
   */
  private View rlSetupPaypasswordView;

  private View rlOutloginView;

  private View rlMyCollectionView;

  private View rlOrderView;

  private View rlCreateShopView;

  private View rlShopSettingView;

  private View rlBindPhoneView;

  private View rlAccountSuriceView;

  private View rlMyPrivateView;

  private View rlMessageSettingView;

  private View rlCurrentSettingView;

  private View rlRechangeMoneyView;

  private View rlCleanCacheView;

  private View rlRulesView;

  /**
   * The base binding runs first, so its views are bound before this screen's. Each required lookup
   * throws if the id is absent from source, and the quoted description names the field or method
   * in the message. A layout missing any of these ids therefore fails here rather than later with
   * a null field.
   */
  @UiThread
  public CuckooSettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.title = Utils.findRequiredViewAsType(source, R.id.top_bar_title_tv, "field 'title'", TextView.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    View view;
    // findRequiredView and castView are used separately here, because the same view is needed
    // three times: as the activity field, as this binding's field and as the click source.
    view = Utils.findRequiredView(source, R.id.rl_setup_paypassword, "field 'rlSetupPaypassword' and method 'onClick'");
    target.rlSetupPaypassword = Utils.castView(view, R.id.rl_setup_paypassword, "field 'rlSetupPaypassword'", RelativeLayout.class);
    rlSetupPaypasswordView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap is handled once. The clicked view is passed on unchanged, so onClick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_outlogin, "field 'rlOutlogin' and method 'onClick'");
    target.rlOutlogin = Utils.castView(view, R.id.rl_outlogin, "field 'rlOutlogin'", RelativeLayout.class);
    rlOutloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collection, "field 'rlMyCollection' and method 'onClick'");
    target.rlMyCollection = Utils.castView(view, R.id.rl_my_collection, "field 'rlMyCollection'", RelativeLayout.class);
    rlMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two labels take no clicks, so they are bound by type directly and need no field in
    // this binding.
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'cacheSizeTv'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.setting_item_left_version_tv, "field 'version'", TextView.class);
    // From here on the rows bind only the click method. The activity has no field for them, so the
    // views stored in this binding are the only references kept.
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_shop, "method 'onClick'");
    rlCreateShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_setting, "method 'onClick'");
    rlShopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "method 'onClick'");
    rlBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_surice, "method 'onClick'");
    rlAccountSuriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_private, "method 'onClick'");
    rlMyPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_setting, "method 'onClick'");
    rlMessageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_current_setting, "method 'onClick'");
    rlCurrentSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rechange_money, "method 'onClick'");
    rlRechangeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onClick'");
    rlCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rules, "method 'onClick'");
    rlRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call this once, when the activity's views are torn down. Afterwards the stored views are null,
   * so a second call would throw NullPointerException.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clearing below does not depend
    // on this.target after the base class runs.
    T target = this.target;

    super.unbind();
    // Nulling the activity's fields drops its references to the old layout's views. Code in the
    // activity that reads them afterwards sees null.
    target.title = null;
    target.ivTopBack = null;
    target.rlSetupPaypassword = null;
    target.rlOutlogin = null;
    target.rlMyCollection = null;
    target.cacheSizeTv = null;
    target.version = null;

    // Each listener is removed before its view reference is dropped. The anonymous listener holds
    // the activity as target and would otherwise keep it reachable through the view.
    rlSetupPaypasswordView.setOnClickListener(null);
    rlSetupPaypasswordView = null;

    rlOutloginView.setOnClickListener(null);
    rlOutloginView = null;

    rlMyCollectionView.setOnClickListener(null);
    rlMyCollectionView = null;

    rlOrderView.setOnClickListener(null);
    rlOrderView = null;

    rlCreateShopView.setOnClickListener(null);
    rlCreateShopView = null;

    rlShopSettingView.setOnClickListener(null);
    rlShopSettingView = null;

    rlBindPhoneView.setOnClickListener(null);
    rlBindPhoneView = null;

    rlAccountSuriceView.setOnClickListener(null);
    rlAccountSuriceView = null;

    rlMyPrivateView.setOnClickListener(null);
    rlMyPrivateView = null;

    rlMessageSettingView.setOnClickListener(null);
    rlMessageSettingView = null;

    rlCurrentSettingView.setOnClickListener(null);
    rlCurrentSettingView = null;

    rlRechangeMoneyView.setOnClickListener(null);
    rlRechangeMoneyView = null;

    rlCleanCacheView.setOnClickListener(null);
    rlCleanCacheView = null;

    rlRulesView.setOnClickListener(null);
    rlRulesView = null;
  }
}
