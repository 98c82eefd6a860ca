/*
 * Connects AddShopInfoActivity to its inflated layout: the constructor finds each required view
 * under source, stores it in the activity's field, and attaches click listeners that all forward
 * to the one target.onViewClicked(View) handler, which must tell controls apart by the clicked
 * view. Nine clickable views are also kept in this object's own fields so that unbind can reach
 * them later. unbind clears every view field the constructor set on the activity and detaches
 * those listeners. The constructor runs once on the UI thread before the activity uses any bound
 * field, and unbind expects all nine click fields to have been set by it.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class AddShopInfoActivity_ViewBinding<T extends AddShopInfoActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Clickable views held so unbind can clear their listeners; three of them (back arrow, type row,
   * city row) have no matching field on the activity and are reachable only from here.
   */
  private View imAvaterClick;
  private View ivCardImgPositiveClick;
  private View tvCardImgPositiveClick;
  private View ivCardImgObverseClick;
  private View tvCardImgObverseClick;
  private View btnOkClick;
  private View ivTopBackClick;
  private View llTypeClick;
  private View llCityClick;

  /**
   * Each findRequiredView call throws an exception that quotes its description string, such as
   * "field 'tvType'", when the id is missing under source. The AsType and castView variants also
   * throw when the view is not of the given class, so a layout change that drops or retypes one of
   * these ids fails here at bind time rather than later in the activity.
   */
  @UiThread
  public AddShopInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    // The avatar is fetched once as a plain View so the same instance serves as the activity's
    // ImageView field and as the click target recorded in imAvaterClick.
    View view = Utils.findRequiredView(source, R.id.im_avater, "field 'imAvater' and method 'onViewClicked'");
    target.imAvater = Utils.castView(view, R.id.im_avater, "field 'imAvater'", ImageView.class);
    imAvaterClick = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before the main thread
    // has processed the previous one, then calls doClick. Every listener in this constructor hands
    // the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editIdCardName = Utils.findRequiredViewAsType(source, R.id.edit_id_card_name, "field 'editIdCardName'", EditText.class);
    target.editIdCardNum = Utils.findRequiredViewAsType(source, R.id.edit_id_card_num, "field 'editIdCardNum'", EditText.class);
    View view1 = Utils.findRequiredView(source, R.id.iv_card_img_positive, "field 'ivCardImgPositive' and method 'onViewClicked'");
    target.ivCardImgPositive = Utils.castView(view1, R.id.iv_card_img_positive, "field 'ivCardImgPositive'", ImageView.class);
    ivCardImgPositiveClick = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each card side has both an image and a text view, and both are clickable with their own
    // field, listener and click slot.
    View view2 = Utils.findRequiredView(source, R.id.tv_card_img_positive, "field 'tvCardImgPositive' and method 'onViewClicked'");
    target.tvCardImgPositive = Utils.castView(view2, R.id.tv_card_img_positive, "field 'tvCardImgPositive'", TextView.class);
    tvCardImgPositiveClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.iv_card_img_obverse, "field 'ivCardImgObverse' and method 'onViewClicked'");
    target.ivCardImgObverse = Utils.castView(view3, R.id.iv_card_img_obverse, "field 'ivCardImgObverse'", ImageView.class);
    ivCardImgObverseClick = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tv_card_img_obverse, "field 'tvCardImgObverse' and method 'onViewClicked'");
    target.tvCardImgObverse = Utils.castView(view4, R.id.tv_card_img_obverse, "field 'tvCardImgObverse'", TextView.class);
    tvCardImgObverseClick = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editShop = Utils.findRequiredViewAsType(source, R.id.edit_shop, "field 'editShop'", EditText.class);
    target.redactRecycler = Utils.findRequiredViewAsType(source, R.id.redact_recycler, "field 'redactRecycler'", RecyclerView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    View view5 = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view5, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkClick = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // go_right_cat and go_right_address are bound as plain View with no cast, so any view class
    // under those ids is accepted.
    target.go_right_cat = Utils.findRequiredView(source, R.id.go_right_cat, "field 'go_right_cat'");
    target.go_right_address = Utils.findRequiredView(source, R.id.go_right_address, "field 'go_right_address'");
    // The view variable is reused from here for views bound only for clicks. No activity field
    // receives them, and each reference survives only in its click field. The avatar is still
    // reachable through imAvaterClick.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    llTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    llCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read into a local before super.unbind(), so the fields below can still be nulled
   * even if the base unbind drops its own reference. View fields are cleared first, then each
   * stored click view loses its listener, which releases the anonymous listeners that hold the
   * activity.
   */
  @Override
  public void unbind() {
    AddShopInfoActivity target = this.target;
    super.unbind();
    target.tvType = null;
    target.tvTitle = null;
    target.tvCity = null;
    target.editAddress = null;
    target.imAvater = null;
    target.editIdCardName = null;
    target.editIdCardNum = null;
    target.ivCardImgPositive = null;
    target.tvCardImgPositive = null;
    target.ivCardImgObverse = null;
    target.tvCardImgObverse = null;
    target.editShop = null;
    target.redactRecycler = null;
    target.tv_notice = null;
    target.btnOk = null;
    target.go_right_cat = null;
    target.go_right_address = null;

    imAvaterClick.setOnClickListener(null);
    imAvaterClick = null;
    ivCardImgPositiveClick.setOnClickListener(null);
    ivCardImgPositiveClick = null;
    tvCardImgPositiveClick.setOnClickListener(null);
    tvCardImgPositiveClick = null;
    ivCardImgObverseClick.setOnClickListener(null);
    ivCardImgObverseClick = null;
    tvCardImgObverseClick.setOnClickListener(null);
    tvCardImgObverseClick = null;
    btnOkClick.setOnClickListener(null);
    btnOkClick = null;
    ivTopBackClick.setOnClickListener(null);
    ivTopBackClick = null;
    llTypeClick.setOnClickListener(null);
    llTypeClick = null;
    llCityClick.setOnClickListener(null);
    llCityClick = null;
  }
}
