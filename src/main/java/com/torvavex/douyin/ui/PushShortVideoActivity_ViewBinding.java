/*
 * Connects the short-video publishing screen to its layout. It looks up the fields the activity
 * uses and attaches click listeners that forward taps to the activity's onClick or onViewClicked
 * handlers, which tell the views apart by id. Each listener is a debouncing one, so rapid repeat
 * taps collapse into one. Every view that gets a listener is also kept in a private field here,
 * because several are not stored on the activity and unbind() needs them to detach the listeners.
 * The constructor must run before unbind(), and unbind() must run only once, since it nulls those
 * fields after use.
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

public class PushShortVideoActivity_ViewBinding<T extends PushShortVideoActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * These clickable views are kept only so their listeners can be removed in unbind(). The last
   * four have no matching field on the activity.
   */
  private View btnPushView;

  private View btnSelectGodView;

  private View btnSelectLocationView;

  private View btnSelectTemperatureView;

  private View btnSelectTelView;

  private View btnSelectWxView;

  private View ivTopBackView;

  private View pushVideoTagTvView;

  private View pushVideoFriendTvView;

  private View btnSaveView;

  @UiThread
  public PushShortVideoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // These are required lookups. A missing id or a view of another type stops binding with an
    // exception, so the layout and these types must stay in step.
    target.mIvVideoThumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'mIvVideoThumb'", ImageView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    // The view is looked up once and reused for the field, the listener and the stored reference,
    // so the cast and the click handler act on the same view.
    view = Utils.findRequiredView(source, R.id.ll_btn_push, "field 'mBtnPush' and method 'onClick'");
    target.mBtnPush = Utils.castView(view, R.id.ll_btn_push, "field 'mBtnPush'", TextView.class);
    btnPushView = view;
    // Each listener calls back into target, which is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'locationTv'", TextView.class);
    target.tv_select_god = Utils.findRequiredViewAsType(source, R.id.tv_select_god, "field 'tv_select_god'", TextView.class);
    target.rvVideoType = Utils.findRequiredViewAsType(source, R.id.rv_video_type, "field 'rvVideoType'", RecyclerView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    target.tvSelectTemperature = Utils.findRequiredViewAsType(source, R.id.tv_select_temperature, "field 'tvSelectTemperature'", TextView.class);
    target.tvSelectTel = Utils.findRequiredViewAsType(source, R.id.tv_select_tel, "field 'tvSelectTel'", TextView.class);
    target.tvSelectWx = Utils.findRequiredViewAsType(source, R.id.tv_select_wx, "field 'tvSelectWx'", TextView.class);
    target.etHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_home_address, "field 'etHomeAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_select_god, "field 'llBtnSelectGod' and method 'onViewClicked'");
    target.llBtnSelectGod = Utils.castView(view, R.id.ll_btn_select_god, "field 'llBtnSelectGod'", LinearLayout.class);
    btnSelectGodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is wired to both handlers. A tap runs onClick first and then onViewClicked with
    // the same view, so both switches see this id.
    view = Utils.findRequiredView(source, R.id.ll_btn_select_location, "field 'llBtnSelectLocation', method 'onClick', and method 'onViewClicked'");
    target.llBtnSelectLocation = Utils.castView(view, R.id.ll_btn_select_location, "field 'llBtnSelectLocation'", LinearLayout.class);
    btnSelectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_select_temperature, "field 'llBtnSelectTemperature' and method 'onViewClicked'");
    target.llBtnSelectTemperature = Utils.castView(view, R.id.ll_btn_select_temperature, "field 'llBtnSelectTemperature'", LinearLayout.class);
    btnSelectTemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_select_tel, "field 'llBtnSelectTel' and method 'onViewClicked'");
    target.llBtnSelectTel = Utils.castView(view, R.id.ll_btn_select_tel, "field 'llBtnSelectTel'", LinearLayout.class);
    btnSelectTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_select_wx, "field 'llBtnSelectWx' and method 'onViewClicked'");
    target.llBtnSelectWx = Utils.castView(view, R.id.ll_btn_select_wx, "field 'llBtnSelectWx'", LinearLayout.class);
    btnSelectWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    // From here on the views are only bound to a handler and have no activity field, so the stored
    // reference is the only handle left for cleanup.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_video_tag_tv, "method 'onClick'");
    pushVideoTagTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_video_friend_tv, "method 'onClick'");
    pushVideoFriendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_btn_save goes to onViewClicked only, like the selector rows, and not to onClick.
    view = Utils.findRequiredView(source, R.id.ll_btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind() so the clearing below works through this copy.
    T target = this.target;

    super.unbind();

    // Nulling drops the activity's references to the views. Any later use of these fields on the
    // activity gets null.
    target.mIvVideoThumb = null;
    target.mEtTitle = null;
    target.mBtnPush = null;
    target.locationTv = null;
    target.tv_select_god = null;
    target.rvVideoType = null;
    target.etIntroduce = null;
    target.tvSelectTemperature = null;
    target.tvSelectTel = null;
    target.tvSelectWx = null;
    target.etHomeAddress = null;
    target.llBtnSelectGod = null;
    target.llBtnSelectLocation = null;
    target.llBtnSelectTemperature = null;
    target.llBtnSelectTel = null;
    target.llBtnSelectWx = null;
    target.ll_web = null;

    // Each listener is removed before its reference is dropped, because the listeners hold the
    // activity as target. A second unbind() would reach these nulled fields and throw
    // NullPointerException.
    btnPushView.setOnClickListener(null);
    btnPushView = null;
    btnSelectGodView.setOnClickListener(null);
    btnSelectGodView = null;
    btnSelectLocationView.setOnClickListener(null);
    btnSelectLocationView = null;
    btnSelectTemperatureView.setOnClickListener(null);
    btnSelectTemperatureView = null;
    btnSelectTelView.setOnClickListener(null);
    btnSelectTelView = null;
    btnSelectWxView.setOnClickListener(null);
    btnSelectWxView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    pushVideoTagTvView.setOnClickListener(null);
    pushVideoTagTvView = null;
    pushVideoFriendTvView.setOnClickListener(null);
    pushVideoFriendTvView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
