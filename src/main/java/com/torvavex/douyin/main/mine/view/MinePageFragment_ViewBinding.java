/*
 * Wires a MinePageFragment to its layout: the constructor looks up each required view under the
 * given root, stores it in the fragment's fields, and gives clickable views a listener that calls
 * the fragment's onClick(View). Each view that gets a listener is also kept in a private field of
 * this binder, because unbind later needs it to remove that listener. Binding must happen on the
 * UI thread once the layout exists. The binding is spent after unbind: every fragment field and
 * listener set here is cleared, and a second unbind throws.
 */
package com.torvavex.douyin.main.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

public class MinePageFragment_ViewBinding<T extends MinePageFragment> implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null last, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * This field and the sixteen below it each hold one clickable view. They are assigned only in
   * the constructor and are read only by unbind, which detaches the listener and then nulls the
   * field.
   */
  private View view2131756431;

  private View view2131755567;

  private View view2131756558;

  private View view2131756559;

  private View view2131756562;

  private View view2131756572;

  private View view2131756567;

  private View view2131756420;

  private View view2131756417;

  private View view2131756422;

  private View view2131756438;

  private View view2131756561;

  private View view2131756563;

  private View view2131756568;

  private View view2131756570;

  private View view2131756560;

  private View view2131756435;

  /**
   * Source is the root to search, normally the fragment's inflated view. A lookup whose id is not
   * found under it fails with ButterKnife's exception, which names the field or method in the
   * description string, so the layout must contain every id used here.
   */
  @UiThread
  public MinePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused by every click-bound lookup: a view is found once, then cast into
    // its field, saved for unbind and given a listener.
    View view;
    // Views bound only as fields, like this one and the run below it, get no listener and are only
    // nulled on unbind.
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mineBgLayout = Utils.findRequiredViewAsType(source, R.id.mine_bg_layout, "field 'mineBgLayout'", LinearLayout.class);
    target.userHeadPic = Utils.findRequiredViewAsType(source, R.id.user_head_pic, "field 'userHeadPic'", CircleImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.mineUserNickname = Utils.findRequiredViewAsType(source, R.id.mine_user_nickname, "field 'mineUserNickname'", TextView.class);
    target.userDouyinNo = Utils.findRequiredViewAsType(source, R.id.user_douyin_no, "field 'userDouyinNo'", TextView.class);
    target.userSignature = Utils.findRequiredViewAsType(source, R.id.user_signature, "field 'userSignature'", TextView.class);
    target.userBirthday = Utils.findRequiredViewAsType(source, R.id.user_birthday, "field 'userBirthday'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    target.fnsNum = Utils.findRequiredViewAsType(source, R.id.fns_num, "field 'fnsNum'", TextView.class);
    target.userConstellation = Utils.findRequiredViewAsType(source, R.id.user_constellation, "field 'userConstellation'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", CustomTabLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // iv_vip is both a field and a click source, so it is found once as a plain View and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'iv_vip' and method 'onClick'");
    target.iv_vip = Utils.castView(view, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    view2131756431 = view;
    // All listeners in this constructor call the same target.onClick(View), so that method gets
    // every click bound here and can tell them apart only by the view it is passed.
    // DebouncingOnClickListener drops fast repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found without a type check, so the layout may use any View subclass for this id.
    target.view_sex = Utils.findRequiredView(source, R.id.view_sex, "field 'view_sex'");
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131755567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view2131756558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ic_shop = Utils.findRequiredViewAsType(source, R.id.ic_shop, "field 'ic_shop'", ImageView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_shop_good_sum = Utils.findRequiredViewAsType(source, R.id.tv_shop_good_sum, "field 'tv_shop_good_sum'", TextView.class);
    // rlWallet is only a field; wallet clicks come from the separate ll_wallet view bound further
    // down.
    target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    view2131756559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onClick'");
    target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
    view2131756562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isvip, "field 'tvIsVip' and method 'onClick'");
    target.tvIsVip = Utils.castView(view, R.id.tv_isvip, "field 'tvIsVip'", TextView.class);
    view2131756572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, the views carry only a click binding: no fragment field is set, and the
    // binder's own field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.mine_btn_more, "method 'onClick'");
    view2131756567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
    view2131756420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    view2131756417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    view2131756422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'onClick'");
    view2131756438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game, "method 'onClick'");
    view2131756561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    view2131756563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClick'");
    view2131756568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "method 'onClick'");
    view2131756570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_friends, "method 'onClick'");
    view2131756560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_tag, "method 'onClick'");
    view2131756435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields means it no longer refers to a view hierarchy that is
    // being torn down. Only fields set in the constructor are cleared here.
    target.tvLike = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.mViewPager = null;
    target.mineBgLayout = null;
    target.userHeadPic = null;
    target.ivHeader = null;
    target.mineUserNickname = null;
    target.userDouyinNo = null;
    target.userSignature = null;
    target.userBirthday = null;
    target.userAddress = null;
    target.likeNum = null;
    target.followNum = null;
    target.fnsNum = null;
    target.userConstellation = null;
    target.tabs = null;
    target.tvEdit = null;
    target.iv_vip = null;
    target.view_sex = null;
    target.tv_age = null;
    target.iv_back = null;
    target.iv_more = null;
    target.ic_shop = null;
    target.tv_shop = null;
    target.tv_shop_good_sum = null;
    target.rlWallet = null;
    target.rlSetting = null;
    target.llCommunity = null;
    target.tvIsVip = null;

    // Each listener captures target, so removing it from the view breaks the reference from the
    // view back to the fragment before the binder's field is dropped.
    view2131756431.setOnClickListener(null);
    view2131756431 = null;
    view2131755567.setOnClickListener(null);
    view2131755567 = null;
    view2131756558.setOnClickListener(null);
    view2131756558 = null;
    view2131756559.setOnClickListener(null);
    view2131756559 = null;
    view2131756562.setOnClickListener(null);
    view2131756562 = null;
    view2131756572.setOnClickListener(null);
    view2131756572 = null;
    view2131756567.setOnClickListener(null);
    view2131756567 = null;
    view2131756420.setOnClickListener(null);
    view2131756420 = null;
    view2131756417.setOnClickListener(null);
    view2131756417 = null;
    view2131756422.setOnClickListener(null);
    view2131756422 = null;
    view2131756438.setOnClickListener(null);
    view2131756438 = null;
    view2131756561.setOnClickListener(null);
    view2131756561 = null;
    view2131756563.setOnClickListener(null);
    view2131756563 = null;
    view2131756568.setOnClickListener(null);
    view2131756568 = null;
    view2131756570.setOnClickListener(null);
    view2131756570 = null;
    view2131756560.setOnClickListener(null);
    view2131756560 = null;
    view2131756435.setOnClickListener(null);
    view2131756435 = null;

    // Cleared last so that the guard above only trips after a full unbind.
    this.target = null;
  }
}
