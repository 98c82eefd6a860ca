/*
 * Connects the profile page's layout to its fragment. 15 views go into fields of the target, and
 * 29 tappable views get listeners that all call the target's one onViewClicked(View). The
 * constructor needs the root view of that layout, since every lookup is required and fails at bind
 * time when an id is missing or holds another type. The binding keeps its own reference to each
 * tappable view, because most of them have no field in the target; unbind uses these references to
 * remove the listeners before dropping the target.
 */
package com.torvavex.douyin.main.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the "me" page's profile header, figures and menu rows, and routes taps on them to
 * onViewClicked(View).
 */
public class MinePageFragmentNew_ViewBinding<T extends MinePageFragmentNew> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind checks first for a null target, which
   * marks a binding already released.
   */
  protected T target;

  /**
   * One field per tappable view, filled in the constructor in the order declared here, so unbind
   * can clear each listener without looking the view up again.
   */
  private View viewIvHead;

  private View viewIvUserHome;

  private View viewLlAllOrder;

  private View viewLlOrderReadyPay;

  private View viewLlOrderReadySend;

  private View viewLlOrderReadyGet;

  private View viewIvInvite;

  private View viewTvSetting;

  private View viewLlCreateLive;

  private View viewLlMyLive;

  private View viewLlAuth;

  private View viewLlApplyShop;

  private View viewRlGold;

  private View viewLlYunCang;

  private View viewLlClient;

  private View viewLlReferences;

  private View viewLlPromotionName;

  private View viewLlPromotion;

  private View viewLlGoodManager;

  private View viewLlOrderManager;

  private View viewLlOrderBack;

  private View viewLlShopInfo;

  private View viewRlIncome;

  private View viewRlBlance;

  private View viewRlTicket;

  private View viewLlFollow;

  private View viewLlFans;

  private View viewLlShopCollection;

  private View viewLlLike;

  /**
   * target is final so the anonymous listeners below can capture it. They call it directly, not
   * through this.target, so they keep reaching the fragment until unbind removes them.
   */
  @UiThread
  public MinePageFragmentNew_ViewBinding(final T target, View source) {
    this.target = target;

    // One local reused for each tappable view in turn: it is looked up, stored in its matching
    // field and given its listener before the next lookup overwrites it.
    View view;
    // The 13 display-only views come first. Each is looked up and type-checked in one step and
    // gets no listener; the quoted text names the field in the exception when the id is missing.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    // These only show figures; the rows ll_follow, ll_fans and ll_like are bound further down as
    // separate tap targets.
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    target.fnsNum = Utils.findRequiredViewAsType(source, R.id.fns_num, "field 'fnsNum'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    // iv_head is both a field and a tap target. It is looked up untyped once, cast for the field,
    // and reused for the listener; the description names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView throws when the view at this id is not a CircleImageView, so a layout change of
    // that type fails here.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // Kept here as well as in the target, because unbind nulls the target's field first and still
    // needs the view to clear its listener.
    viewIvHead = view;
    // Debounced, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, which is all onViewClicked gets to tell the 29 sources
        // apart.
        target.onViewClicked(p0);
      }
    });
    // From here most tap targets have no field in the target: each view is found, kept only in
    // this binding and wired to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_user_home, "method 'onViewClicked'");
    viewIvUserHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four order rows, ll_all_order through ll_order_ready_get, follow the same pattern one
    // after another.
    view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'onViewClicked'");
    viewLlAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_ready_pay, "method 'onViewClicked'");
    viewLlOrderReadyPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_ready_send, "method 'onViewClicked'");
    viewLlOrderReadySend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_ready_get, "method 'onViewClicked'");
    viewLlOrderReadyGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second view with both a field and a listener, bound like iv_head: one untyped lookup, a
    // checked cast for the field, then the listener on that same object.
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onViewClicked'");
    target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    viewIvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view bound only for its listener is never cast, so any view type under this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_live, "method 'onViewClicked'");
    viewLlCreateLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_live, "method 'onViewClicked'");
    viewLlMyLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onViewClicked'");
    viewLlAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_shop, "method 'onViewClicked'");
    viewLlApplyShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_gold is the tap target, while tvGold, bound above, only shows the figure and has no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_gold, "method 'onViewClicked'");
    viewRlGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yun_cang, "method 'onViewClicked'");
    viewLlYunCang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client, "method 'onViewClicked'");
    viewLlClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_references, "method 'onViewClicked'");
    viewLlReferences = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promotion_name, "method 'onViewClicked'");
    viewLlPromotionName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promotion, "method 'onViewClicked'");
    viewLlPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_manager, "method 'onViewClicked'");
    viewLlGoodManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_manager, "method 'onViewClicked'");
    viewLlOrderManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_back, "method 'onViewClicked'");
    viewLlOrderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_info, "method 'onViewClicked'");
    viewLlShopInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the same way rl_income, rl_blance and rl_ticket take the taps, while tvIncome, tvBlance
    // and tvTicket only show figures.
    view = Utils.findRequiredView(source, R.id.rl_income, "method 'onViewClicked'");
    viewRlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blance, "method 'onViewClicked'");
    viewRlBlance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ticket, "method 'onViewClicked'");
    viewRlTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_collection, "method 'onViewClicked'");
    viewLlShopCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last listener. After it all 29 View fields hold a view, which unbind relies on, since it
    // calls setOnClickListener on each of them without a null check.
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    viewLlLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target once into a local, so the check and the clearing below work on the same value.
    T target = this.target;
    // Here target is null only after an earlier unbind, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all 15 fields set in the constructor, in a different order. After unbind they are
    // null, so fragment code that touches them then throws NullPointerException.
    target.ivHead = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvSign = null;
    target.tvCity = null;
    target.tvStatus = null;
    target.tvUserId = null;
    target.ivInvite = null;
    target.tvIncome = null;
    target.tvBlance = null;
    target.tvTicket = null;
    target.tvGold = null;
    target.followNum = null;
    target.fnsNum = null;
    target.likeNum = null;

    // Detaching the listeners stops the views from holding the target.
    viewIvHead.setOnClickListener(null);
    // Each view is dropped right after its listener is removed, so this binding holds no views
    // once unbind ends.
    viewIvHead = null;
    viewIvUserHome.setOnClickListener(null);
    viewIvUserHome = null;
    viewLlAllOrder.setOnClickListener(null);
    viewLlAllOrder = null;
    viewLlOrderReadyPay.setOnClickListener(null);
    viewLlOrderReadyPay = null;
    viewLlOrderReadySend.setOnClickListener(null);
    viewLlOrderReadySend = null;
    viewLlOrderReadyGet.setOnClickListener(null);
    viewLlOrderReadyGet = null;
    viewIvInvite.setOnClickListener(null);
    viewIvInvite = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewLlCreateLive.setOnClickListener(null);
    viewLlCreateLive = null;
    viewLlMyLive.setOnClickListener(null);
    viewLlMyLive = null;
    viewLlAuth.setOnClickListener(null);
    viewLlAuth = null;
    viewLlApplyShop.setOnClickListener(null);
    viewLlApplyShop = null;
    viewRlGold.setOnClickListener(null);
    viewRlGold = null;
    viewLlYunCang.setOnClickListener(null);
    viewLlYunCang = null;
    viewLlClient.setOnClickListener(null);
    viewLlClient = null;
    viewLlReferences.setOnClickListener(null);
    viewLlReferences = null;
    viewLlPromotionName.setOnClickListener(null);
    viewLlPromotionName = null;
    viewLlPromotion.setOnClickListener(null);
    viewLlPromotion = null;
    viewLlGoodManager.setOnClickListener(null);
    viewLlGoodManager = null;
    viewLlOrderManager.setOnClickListener(null);
    viewLlOrderManager = null;
    viewLlOrderBack.setOnClickListener(null);
    viewLlOrderBack = null;
    viewLlShopInfo.setOnClickListener(null);
    viewLlShopInfo = null;
    viewRlIncome.setOnClickListener(null);
    viewRlIncome = null;
    viewRlBlance.setOnClickListener(null);
    viewRlBlance = null;
    viewRlTicket.setOnClickListener(null);
    viewRlTicket = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewLlShopCollection.setOnClickListener(null);
    viewLlShopCollection = null;
    viewLlLike.setOnClickListener(null);
    viewLlLike = null;

    // Nulled last, so the check at the top reports an earlier unbind only after that unbind has
    // finished clearing.
    this.target = null;
  }
}
