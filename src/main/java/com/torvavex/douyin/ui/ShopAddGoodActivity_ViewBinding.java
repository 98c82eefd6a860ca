/*
 * Binds the add-good screen's views into the activity's fields and routes clicks on sixteen of
 * those views to the activity's single onViewClicked method. The constructor looks up every view
 * by id from the given root. Butter Knife's Utils throws if a required id is missing or has the
 * wrong type. Each clickable view is also kept in a private field of this binding, so that unbind
 * can detach its listener after clearing the activity's references. unbind calls the base class
 * first, then nulls the target fields, then removes the listeners, and it assumes it runs only
 * once per binding.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.DecimalEditText;

public class ShopAddGoodActivity_ViewBinding<T extends ShopAddGoodActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * These sixteen fields hold the clickable views only so that unbind can later call
   * setOnClickListener(null) on each one.
   */
  private View im1Click;
  private View im2Click;
  private View im3Click;
  private View im4Click;
  private View im5Click;
  private View deleteImage1Click;
  private View deleteImage2Click;
  private View deleteImage3Click;
  private View deleteImage4Click;
  private View deleteImage5Click;
  private View addSpecClick;
  private View llCategoryClick;
  private View llAddressClick;
  private View ivTopBackClick;
  private View btnCancelClick;
  private View btnOkClick;

  /**
   * Must run on the UI thread. The base binding runs first, then each field is assigned in layout
   * lookup order.
   */
  @UiThread
  public ShopAddGoodActivity_ViewBinding(final T target, View source) {
    // The base class binds whatever views CuckooBaseActivity declares before this class fills in
    // the subclass fields.
    super(target, source);

    // findRequiredViewAsType fails at bind time, rather than later with a null, if the id is
    // absent from the layout or the view is not a TextView. The quoted string only feeds that
    // error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.catRecycler = Utils.findRequiredViewAsType(source, R.id.cat_recycler, "field 'catRecycler'", RecyclerView.class);
    target.editTraPrice = Utils.findRequiredViewAsType(source, R.id.edit_tra_price, "field 'editTraPrice'", DecimalEditText.class);
    target.redactRecycler = Utils.findRequiredViewAsType(source, R.id.redact_recycler, "field 'redactRecycler'", RecyclerView.class);
    // A single local is reused for every clickable view: it is found once, cast into the activity
    // field and handed a listener, and the same instance is stored for unbind.
    View view;
    // Lookup and cast are split so the untyped View can be saved in im1Click while the typed
    // ImageView goes to target.im1.
    view = Utils.findRequiredView(source, R.id.im_1, "field 'im1' and method 'onViewClicked'");
    target.im1 = Utils.castView(view, R.id.im_1, "field 'im1'", ImageView.class);
    im1Click = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a double tap on a picture slot gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so onViewClicked must tell the
        // sources apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_2, "field 'im2' and method 'onViewClicked'");
    target.im2 = Utils.castView(view, R.id.im_2, "field 'im2'", ImageView.class);
    im2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_3, "field 'im3' and method 'onViewClicked'");
    target.im3 = Utils.castView(view, R.id.im_3, "field 'im3'", ImageView.class);
    im3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_4, "field 'im4' and method 'onViewClicked'");
    target.im4 = Utils.castView(view, R.id.im_4, "field 'im4'", ImageView.class);
    im4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_5, "field 'im5' and method 'onViewClicked'");
    target.im5 = Utils.castView(view, R.id.im_5, "field 'im5'", ImageView.class);
    im5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five delete icons use the same pattern as the five image slots, and they also report
    // through onViewClicked rather than through a separate handler.
    view = Utils.findRequiredView(source, R.id.iv_delete_image_1, "field 'iv_delete_image_1' and method 'onViewClicked'");
    target.iv_delete_image_1 = Utils.castView(view, R.id.iv_delete_image_1, "field 'iv_delete_image_1'", ImageView.class);
    deleteImage1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_image_2, "field 'iv_delete_image_2' and method 'onViewClicked'");
    target.iv_delete_image_2 = Utils.castView(view, R.id.iv_delete_image_2, "field 'iv_delete_image_2'", ImageView.class);
    deleteImage2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_image_3, "field 'iv_delete_image_3' and method 'onViewClicked'");
    target.iv_delete_image_3 = Utils.castView(view, R.id.iv_delete_image_3, "field 'iv_delete_image_3'", ImageView.class);
    deleteImage3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_image_4, "field 'iv_delete_image_4' and method 'onViewClicked'");
    target.iv_delete_image_4 = Utils.castView(view, R.id.iv_delete_image_4, "field 'iv_delete_image_4'", ImageView.class);
    deleteImage4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_image_5, "field 'iv_delete_image_5' and method 'onViewClicked'");
    target.iv_delete_image_5 = Utils.castView(view, R.id.iv_delete_image_5, "field 'iv_delete_image_5'", ImageView.class);
    deleteImage5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add_spec is bound as a LinearLayout, so a click anywhere inside that row reaches
    // onViewClicked with the row as the clicked view.
    view = Utils.findRequiredView(source, R.id.add_spec, "field 'add_spec' and method 'onViewClicked'");
    target.add_spec = Utils.castView(view, R.id.add_spec, "field 'add_spec'", LinearLayout.class);
    addSpecClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are only assigned to fields; they have no click field here
    // and need no cleanup beyond nulling.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'll_category' and method 'onViewClicked'");
    target.ll_category = Utils.castView(view, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    llCategoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSpotDetail = Utils.findRequiredViewAsType(source, R.id.edit_spot_detail, "field 'editSpotDetail'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llSpotDetail = Utils.findRequiredViewAsType(source, R.id.ll_spot_detail, "field 'llSpotDetail'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOtherSetting = Utils.findRequiredViewAsType(source, R.id.ll_other_setting, "field 'llOtherSetting'", LinearLayout.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.editDetailText = Utils.findRequiredViewAsType(source, R.id.edit_detail_text, "field 'editDetailText'", EditText.class);
    // The back icon, cancel and OK buttons get listeners but no activity field, so the description
    // string names only the method.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind releases the activity's view references and detaches all sixteen listeners, so the
   * views no longer call back into the activity.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the nulling below still reaches
    // the activity even if the base clears its own reference.
    T target = this.target;

    super.unbind();
    // Every field assigned in the constructor is nulled here. A field added to the constructor
    // needs a matching line in this list.
    target.title = null;
    target.editTitle = null;
    target.catRecycler = null;
    target.editTraPrice = null;
    target.redactRecycler = null;
    target.im1 = null;
    target.im2 = null;
    target.im3 = null;
    target.im4 = null;
    target.im5 = null;
    target.iv_delete_image_1 = null;
    target.iv_delete_image_2 = null;
    target.iv_delete_image_3 = null;
    target.iv_delete_image_4 = null;
    target.iv_delete_image_5 = null;
    target.add_spec = null;
    target.ll_bottom = null;
    target.tv_category = null;
    target.ll_category = null;
    target.editSpotDetail = null;
    target.tvNum = null;
    target.llSpotDetail = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llOtherSetting = null;
    target.tvDetailTitle = null;
    target.editDetailText = null;

    // Each listener is removed and then its holder is nulled. A second unbind call would therefore
    // dereference null on these lines.
    im1Click.setOnClickListener(null);
    im1Click = null;
    im2Click.setOnClickListener(null);
    im2Click = null;
    im3Click.setOnClickListener(null);
    im3Click = null;
    im4Click.setOnClickListener(null);
    im4Click = null;
    im5Click.setOnClickListener(null);
    im5Click = null;
    deleteImage1Click.setOnClickListener(null);
    deleteImage1Click = null;
    deleteImage2Click.setOnClickListener(null);
    deleteImage2Click = null;
    deleteImage3Click.setOnClickListener(null);
    deleteImage3Click = null;
    deleteImage4Click.setOnClickListener(null);
    deleteImage4Click = null;
    deleteImage5Click.setOnClickListener(null);
    deleteImage5Click = null;
    addSpecClick.setOnClickListener(null);
    addSpecClick = null;
    llCategoryClick.setOnClickListener(null);
    llCategoryClick = null;
    llAddressClick.setOnClickListener(null);
    llAddressClick = null;
    ivTopBackClick.setOnClickListener(null);
    ivTopBackClick = null;
    btnCancelClick.setOnClickListener(null);
    btnCancelClick = null;
    btnOkClick.setOnClickListener(null);
    btnOkClick = null;
  }
}
