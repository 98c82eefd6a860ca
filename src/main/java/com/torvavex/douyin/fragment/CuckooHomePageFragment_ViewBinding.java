/*
 * A Butter Knife binder for the user home page fragment. The constructor resolves every header
 * view by id into the fragment's fields. It also wires eight clickable views to the fragment's one
 * onClick(View), and each listener passes in the tapped view. unbind() undoes both steps: it nulls
 * the fields, removes each listener and drops the target. It should run once, after the views are
 * no longer used; a repeat call throws IllegalStateException.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a user home page's header views and tab strip, and routes taps on its buttons to
 * onClick(View).
 */
public class CuckooHomePageFragment_ViewBinding<T extends CuckooHomePageFragment> implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind(), and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each view* field keeps a clickable view only so that unbind() can clear its listener. The
   * fragment itself holds no field for back, home_page_share_iv, ll_follow, ll_fans or tv_edit.
   */
  private View viewBack;

  private View viewHomePageShareIv;

  private View viewLlFollow;

  private View viewLlFans;

  private View viewBtnFollow;

  private View viewSendmessage;

  private View viewRlShop;

  private View viewTvEdit;

  /**
   * target is final because the anonymous listeners below capture it. Each lookup throws, quoting
   * the given field or method description, if the id is missing from source or the view has the
   * wrong type.
   */
  @UiThread
  public CuckooHomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ic_shop = Utils.findRequiredViewAsType(source, R.id.ic_shop, "field 'ic_shop'", ImageView.class);
    // Several field names differ from their ids (tabs is tab, tvPraise is tv_like, userDouyinName
    // is mine_user_nickname, btnSendMessage is sendmessage). When changing the layout, search by
    // id, not by field name.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", CustomTabLayout.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    // view_sex and line_shop are bound with findRequiredView and no cast, so the fields receive
    // plain View objects.
    target.view_sex = Utils.findRequiredView(source, R.id.view_sex, "field 'view_sex'");
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_shop_good_sum = Utils.findRequiredViewAsType(source, R.id.tv_shop_good_sum, "field 'tv_shop_good_sum'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    target.fnsNum = Utils.findRequiredViewAsType(source, R.id.fns_num, "field 'fnsNum'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvPraise'", TextView.class);
    target.line_shop = Utils.findRequiredView(source, R.id.line_shop, "field 'line_shop'");
    target.mineBgLayout = Utils.findRequiredViewAsType(source, R.id.mine_bg_layout, "field 'mineBgLayout'", LinearLayout.class);
    target.userHeadPic = Utils.findRequiredViewAsType(source, R.id.user_head_pic, "field 'userHeadPic'", CircleImageView.class);
    target.userDouyinName = Utils.findRequiredViewAsType(source, R.id.mine_user_nickname, "field 'userDouyinName'", TextView.class);
    target.rlTopMenu = Utils.findRequiredViewAsType(source, R.id.rl_top_menu, "field 'rlTopMenu'", RelativeLayout.class);
    target.userbirthday = Utils.findRequiredViewAsType(source, R.id.user_birthday, "field 'userbirthday'", TextView.class);
    target.userConstellation = Utils.findRequiredViewAsType(source, R.id.user_constellation, "field 'userConstellation'", TextView.class);
    target.userSignature = Utils.findRequiredViewAsType(source, R.id.user_signature, "field 'userSignature'", TextView.class);
    // The local view is reused for each clickable view in turn. It is copied into its view* field
    // before the listener is set, so unbind() can still reach it later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // Debounced, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_share_iv, "method 'onClick'");
    viewHomePageShareIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For a view that is both a field and a click target, findRequiredView runs once and castView
    // then checks its type. The field and the listener therefore refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btn_follow' and method 'onClick'");
    target.btn_follow = Utils.castView(view, R.id.btn_follow, "field 'btn_follow'", TextView.class);
    viewBtnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendmessage, "field 'btnSendMessage' and method 'onClick'");
    target.btnSendMessage = Utils.castView(view, R.id.sendmessage, "field 'btnSendMessage'", TextView.class);
    viewSendmessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rl_shop' and method 'onClick'");
    target.rl_shop = Utils.castView(view, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    viewRlShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs in three stages: bound fields first, then listeners, then the target. A second call fails
   * at the null check, before any field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any fragment code that reads these fields gets null. Code that may run after the
    // view is destroyed therefore has to expect null.
    target.ic_shop = null;
    target.tabs = null;
    target.iv_vip = null;
    target.view_sex = null;
    target.tv_age = null;
    target.iv_bg = null;
    target.tv_shop = null;
    target.tv_shop_good_sum = null;
    target.followNum = null;
    target.fnsNum = null;
    target.likeNum = null;
    target.userAddress = null;
    target.tvFans = null;
    target.tvFollow = null;
    target.tvPraise = null;
    target.rl_shop = null;
    target.line_shop = null;
    target.mineBgLayout = null;
    target.userHeadPic = null;
    target.userDouyinName = null;
    target.rlTopMenu = null;
    target.userbirthday = null;
    target.userConstellation = null;
    target.userSignature = null;
    target.btn_follow = null;
    target.btnSendMessage = null;

    // Detaching the listeners stops the views from holding the target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHomePageShareIv.setOnClickListener(null);
    viewHomePageShareIv = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewBtnFollow.setOnClickListener(null);
    viewBtnFollow = null;
    viewSendmessage.setOnClickListener(null);
    viewSendmessage = null;
    viewRlShop.setOnClickListener(null);
    viewRlShop = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;

    // Cleared last. Its null value is what marks this binding as spent for the check at the top of
    // the method.
    this.target = null;
  }
}
