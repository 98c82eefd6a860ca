/*
 * Binds the views of GoodInfoActivity's layout into a GoodInfoActivity (or a subclass) and
 * connects its clickable views to the activity. The constructor looks up each view in the inflated
 * source by id, casts it, and assigns it to the matching field on the target. Fifteen of those
 * views also get a debouncing click listener that forwards to the target's single onViewClicked
 * method, and this class keeps a reference to each of them. unbind() reverses this: it nulls the
 * target's bound fields, then detaches and forgets each stored listener, so it depends on the
 * constructor having completed.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * The type parameter T lets a subclass of GoodInfoActivity use this binding. Both the constructor
 * and unbind() call the base binding before doing their own work.
 */
public class GoodInfoActivity_ViewBinding<T extends GoodInfoActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Each of these fields keeps one view that was given a click listener. They are held only so
   * that unbind() can remove those listeners later; the target never sees them.
   */
  private View view2131755607;

  private View view2131755616;

  private View view2131755594;

  private View view2131755596;

  private View view2131755608;

  private View view2131755617;

  private View view2131755593;

  private View view2131755619;

  private View view2131755624;

  private View view2131755625;

  private View view2131755623;

  private View view2131755618;

  private View view2131755610;

  private View view2131755620;

  private View view2131755613;

  /**
   * Must run on the UI thread, because it touches views and sets listeners. If an id is missing
   * from source, or a view has the wrong class, the Utils call throws an exception whose message
   * includes the quoted field description. Binding then stops partway, with earlier fields already
   * assigned, instead of leaving a null field to fail later.
   */
  @UiThread
  public GoodInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // One scratch reference is reused for every view that needs both a field and a listener. Its
    // value is copied into a dedicated field before the next lookup overwrites it.
    View view;
    // Display-only views are found and cast in one call and get no listener.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSelNum = Utils.findRequiredViewAsType(source, R.id.tv_sel_num, "field 'tvSelNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.imShopLogo = Utils.findRequiredViewAsType(source, R.id.im_shop_logo, "field 'imShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.goodInfoRecycler = Utils.findRequiredViewAsType(source, R.id.good_info_recycler, "field 'goodInfoRecycler'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    // A clickable view takes three steps: find the raw View, cast it into the target's field, and
    // keep it in a field of this class for unbind().
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'onViewClicked'");
    // castView checks the already-found view against the requested class and throws with the given
    // description if it differs, so the id is passed to both calls.
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131755607 = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the target has to
    // tell the buttons apart by the view it receives, for example by its id. The debouncing base
    // class turns taps that arrive in quick succession into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter captured by the anonymous class, so the
        // listener always calls the activity instance this binding was created for.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_share, "field 'floatShare' and method 'onViewClicked'");
    target.floatShare = Utils.castView(view, R.id.float_share, "field 'floatShare'", ImageView.class);
    view2131755616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.upLayoutFloat = Utils.findRequiredViewAsType(source, R.id.up_layout_float, "field 'upLayoutFloat'", RelativeLayout.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.homePageWallpaper = Utils.findRequiredViewAsType(source, R.id.home_page_wallpaper, "field 'homePageWallpaper'", Banner.class);
    target.tvBannerNowPos = Utils.findRequiredViewAsType(source, R.id.tv_banner_now_pos, "field 'tvBannerNowPos'", TextView.class);
    target.tvBannerTotal = Utils.findRequiredViewAsType(source, R.id.tv_banner_total, "field 'tvBannerTotal'", TextView.class);
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_attr, "field 'rlAttr' and method 'onViewClicked'");
    target.rlAttr = Utils.castView(view, R.id.rl_attr, "field 'rlAttr'", RelativeLayout.class);
    view2131755594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    view2131755596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTotalBuy = Utils.findRequiredViewAsType(source, R.id.tv_total_buy, "field 'tvTotalBuy'", TextView.class);
    target.tvTabGood = Utils.findRequiredViewAsType(source, R.id.tv_tab_good, "field 'tvTabGood'", TextView.class);
    target.tvTabGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_tab_good_detail, "field 'tvTabGoodDetail'", TextView.class);
    target.shopRecomendGoodRecycler = Utils.findRequiredViewAsType(source, R.id.shop_recomend_good_recycler, "field 'shopRecomendGoodRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.float_back_white, "field 'floatBackWhite' and method 'onViewClicked'");
    target.floatBackWhite = Utils.castView(view, R.id.float_back_white, "field 'floatBackWhite'", ImageView.class);
    view2131755608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_share_white, "field 'floatShareWhite' and method 'onViewClicked'");
    target.floatShareWhite = Utils.castView(view, R.id.float_share_white, "field 'floatShareWhite'", ImageView.class);
    view2131755617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view is bound as a plain View with no cast, so any view class at this id is accepted.
    target.tabGoodLine = Utils.findRequiredView(source, R.id.tab_good_line, "field 'tabGoodLine'");
    target.llGood = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    target.tabGoodDetailLine = Utils.findRequiredView(source, R.id.tab_good_detail_line, "field 'tabGoodDetailLine'");
    target.llGoodDetailTop = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_top, "field 'llGoodDetailTop'", LinearLayout.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.rl_free_shipping = Utils.findRequiredViewAsType(source, R.id.rl_free_shipping, "field 'rl_free_shipping'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    view2131755593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tv_recommend_title'", TextView.class);
    target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
    target.tv_detail_text = Utils.findRequiredViewAsType(source, R.id.tv_detail_text, "field 'tv_detail_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_cart_info_ll, "field 'shop_cart_info_ll' and method 'onViewClicked'");
    target.shop_cart_info_ll = Utils.castView(view, R.id.shop_cart_info_ll, "field 'shop_cart_info_ll'", LinearLayout.class);
    view2131755619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_shopping_car, "field 'rl_add_shopping_car' and method 'onViewClicked'");
    target.rl_add_shopping_car = Utils.castView(view, R.id.rl_add_shopping_car, "field 'rl_add_shopping_car'", RelativeLayout.class);
    view2131755624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_right_now, "field 'rl_buy_right_now' and method 'onViewClicked'");
    target.rl_buy_right_now = Utils.castView(view, R.id.rl_buy_right_now, "field 'rl_buy_right_now'", RelativeLayout.class);
    view2131755625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reseve, "field 'rl_reseve' and method 'onViewClicked'");
    target.rl_reseve = Utils.castView(view, R.id.rl_reseve, "field 'rl_reseve'", RelativeLayout.class);
    view2131755623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, views have a click handler but no field on the target. Only this class holds
    // them, and the target sees them only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.shop_info_ll, "method 'onViewClicked'");
    view2131755618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_good, "method 'onViewClicked'");
    view2131755610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_collection_ll, "method 'onViewClicked'");
    view2131755620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_good_detail, "method 'onViewClicked'");
    view2131755613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Undoes the constructor's work. It clears the target's view fields so the activity no longer
   * refers to the layout, then removes and forgets each listener.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared whatever the base class does with this.target.
    T target = this.target;
    super.unbind();

    // Nulling these fields lets the view hierarchy be garbage-collected even if the activity
    // object itself stays alive.
    target.tvPrice = null;
    target.tvSelNum = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvExpressPrice = null;
    target.tvBlance = null;
    target.tvAttr = null;
    target.imShopLogo = null;
    target.tvShopName = null;
    target.goodInfoRecycler = null;
    target.content = null;
    target.scrollView = null;
    target.floatBack = null;
    target.floatShare = null;
    target.upLayoutFloat = null;
    target.rlBar = null;
    target.bg = null;
    target.homePageWallpaper = null;
    target.tvBannerNowPos = null;
    target.tvBannerTotal = null;
    target.lvHeader = null;
    target.rlAttr = null;
    target.llShop = null;
    target.tvTotalBuy = null;
    target.tvTabGood = null;
    target.tvTabGoodDetail = null;
    target.shopRecomendGoodRecycler = null;
    target.floatBackWhite = null;
    target.floatShareWhite = null;
    target.tabGoodLine = null;
    target.llGood = null;
    target.tabGoodDetailLine = null;
    target.llGoodDetailTop = null;
    target.iv_collection = null;
    target.tv_collection = null;
    target.iv_type = null;
    target.rl_free_shipping = null;
    target.ll_address = null;
    target.tv_address = null;
    target.tv_recommend_title = null;
    target.tv_detail_title = null;
    target.tv_detail_text = null;
    target.shop_cart_info_ll = null;
    target.rl_add_shopping_car = null;
    target.rl_buy_right_now = null;
    target.rl_reseve = null;

    // Removing the listener also drops the anonymous listener's reference to target. Each of the
    // fifteen stored views is cleared this same way, which assumes the constructor set every one
    // of them.
    view2131755607.setOnClickListener(null);
    view2131755607 = null;
    view2131755616.setOnClickListener(null);
    view2131755616 = null;
    view2131755594.setOnClickListener(null);
    view2131755594 = null;
    view2131755596.setOnClickListener(null);
    view2131755596 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755617.setOnClickListener(null);
    view2131755617 = null;
    view2131755593.setOnClickListener(null);
    view2131755593 = null;
    view2131755619.setOnClickListener(null);
    view2131755619 = null;
    view2131755624.setOnClickListener(null);
    view2131755624 = null;
    view2131755625.setOnClickListener(null);
    view2131755625 = null;
    view2131755623.setOnClickListener(null);
    view2131755623 = null;
    view2131755618.setOnClickListener(null);
    view2131755618 = null;
    view2131755610.setOnClickListener(null);
    view2131755610 = null;
    view2131755620.setOnClickListener(null);
    view2131755620 = null;
    view2131755613.setOnClickListener(null);
    view2131755613 = null;
  }
}
