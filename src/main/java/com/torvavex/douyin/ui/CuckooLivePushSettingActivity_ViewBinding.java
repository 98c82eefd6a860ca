/*
 * Connects the stream setup activity to its layout. The constructor first looks up 24 views and
 * stores them in the activity's fields, then attaches debounced click listeners to 15 views:
 * thirteen forward to onViewClicked and two, ll_normal_live and ll_news_live, forward to
 * onClicked. Each clicked view is also kept in a private field of this class so unbind can detach
 * its listener after the activity's fields are nulled. Every lookup is required, so a layout
 * missing any of these ids fails as soon as the binding is built.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.tencent.qcloud.xiaoshipin.common.widget.BeautySettingPannel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CuckooLivePushSettingActivity_ViewBinding<T extends CuckooLivePushSettingActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Each of these fields holds the view a listener was attached to; most have no matching activity
   * field, so these are the only references unbind can use to remove the listeners.
   */
  private View startVideoLineAddImgRlClick;

  private View llPositionSwitchClick;

  private View llLiveCategoryClick;

  private View llPrivateShowClick;

  private View llPriceClick;

  private View viewSwitchCarmerClick;

  private View viewCloseClick;

  private View llLiveTypeClick;

  private View llShareWechatClick;

  private View llShareTimelineClick;

  private View llBeautyClick;

  private View llCartClick;

  private View tvStartLiveClick;

  private View llNormalLiveClick;

  private View llNewsLiveClick;

  /**
   * Must run on the main thread, since it looks up views and sets listeners on them;
   * findRequiredView throws IllegalStateException naming the field or method when an id is absent
   * from source.
   */
  @UiThread
  public CuckooLivePushSettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Views bound without listeners come first; the string argument of each call is used only in
    // the error message, which is why it can differ from the actual field name, as with
    // tv_position_text.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", TXCloudVideoView.class);
    target.thumbIv = Utils.findRequiredViewAsType(source, R.id.start_video_line_add_img_iv, "field 'thumbIv'", ImageView.class);
    target.addIconbIv = Utils.findRequiredViewAsType(source, R.id.start_video_line_add_icon_iv, "field 'addIconbIv'", ImageView.class);
    target.tv_position_text = Utils.findRequiredViewAsType(source, R.id.tv_position_text, "field 'tvPositionText'", TextView.class);
    target.iv_private_lock = Utils.findRequiredViewAsType(source, R.id.iv_private_lock, "field 'ivPrivateLock'", ImageView.class);
    target.tv_private_state = Utils.findRequiredViewAsType(source, R.id.tv_private_state, "field 'tvPrivateState'", TextView.class);
    // The tv_live_type view lands in the field tv_select_type, so renaming either the id or the
    // field means editing this line, not matching names.
    target.tv_select_type = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
    target.tv_live_category = Utils.findRequiredViewAsType(source, R.id.tv_live_category, "field 'tvLiveCategory'", TextView.class);
    View view;
    // This is the one view that is both stored in the activity (as addImgRl) and given a listener,
    // so it is looked up once with findRequiredView and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.start_video_line_add_img_rl, "field 'startVideoLineAddImgRl' and method 'onViewClicked'");
    target.addImgRl = Utils.castView(view, R.id.start_video_line_add_img_rl, "field 'startVideoLineAddImgRl'", RelativeLayout.class);
    startVideoLineAddImgRlClick = view;
    // DebouncingOnClickListener keeps a static enabled flag, so a tap on any of these views blocks
    // taps on all debounced views until the re-enable callback posted to the main thread runs; a
    // double tap on, say, the start button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view, which is its only way to tell the thirteen
        // sources sharing it apart.
        target.onViewClicked(p0);
      }
    });
    target.addTitleTv = Utils.findRequiredViewAsType(source, R.id.start_video_line_add_title_tv, "field 'startVideoLineAddTitleTv'", TextView.class);
    // The topic text box; only the reference is stored, no text watcher is added here.
    target.et_content_topic = Utils.findRequiredViewAsType(source, R.id.et_content_topic, "field 'etContentTopic'", EditText.class);
    target.ll_share_wx_notice = Utils.findRequiredViewAsType(source, R.id.ll_share_wx_notice, "field 'llShareWxNotice'", RelativeLayout.class);
    target.iv_share_wechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", ImageView.class);
    target.ll_share_wx_comment_notice = Utils.findRequiredViewAsType(source, R.id.ll_share_wx_comment_notice, "field 'llShareWxCommentNotice'", RelativeLayout.class);
    target.iv_share_timeline = Utils.findRequiredViewAsType(source, R.id.iv_share_timeline, "field 'ivShareTimeline'", ImageView.class);
    target.mBeautyPannelView = Utils.findRequiredViewAsType(source, R.id.layoutFaceBeauty, "field 'mBeautyPannelView'", BeautySettingPannel.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // mMaskLayout and the two line views are plain View fields, so findRequiredView is used
    // without a type cast.
    target.mMaskLayout = Utils.findRequiredView(source, R.id.mask, "field 'mMaskLayout'");
    target.line_normal_live = Utils.findRequiredView(source, R.id.line_normal_live, "field 'lineNormalLive'");
    target.tv_normal_live = Utils.findRequiredViewAsType(source, R.id.tv_normal_live, "field 'tv_normal_live'", TextView.class);
    target.line_news_live = Utils.findRequiredView(source, R.id.line_news_live, "field 'lineNewsLive'");
    target.tv_news_live = Utils.findRequiredViewAsType(source, R.id.tv_news_live, "field 'tv_news_live'", TextView.class);
    target.tv_cart_num = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    // From here on the views are only clickable: each listener is created, attached, and the view
    // saved in its private field so unbind can find it.
    view = Utils.findRequiredView(source, R.id.ll_position_switch, "method 'onViewClicked'");
    llPositionSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_category, "method 'onViewClicked'");
    llLiveCategoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_show, "method 'onViewClicked'");
    llPrivateShowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    llPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_switch_carmer, "method 'onViewClicked'");
    viewSwitchCarmerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_close, "method 'onViewClicked'");
    viewCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_type, "method 'onViewClicked'");
    llLiveTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onViewClicked'");
    llShareWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_timeline, "method 'onViewClicked'");
    llShareTimelineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beauty, "method 'onViewClicked'");
    llBeautyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'onViewClicked'");
    llCartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_live, "method 'onViewClicked'");
    tvStartLiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two rows go to onClicked instead of onViewClicked, so changes to their handling
    // belong in that method.
    view = Utils.findRequiredView(source, R.id.ll_normal_live, "method 'onClicked'");
    llNormalLiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news_live, "method 'onClicked'");
    llNewsLiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: the activity's 24 view fields are nulled, then each of the 15
   * listeners is removed from its view. It must run only once per binding, because a second pass
   * would call setOnClickListener on click fields that are already null.
   */
  @Override
  public void unbind() {
    // Captured before super.unbind() so the nulling below is done on the bound activity whatever
    // the parent does with this.target.
    T target = this.target;
    super.unbind();

    target.video_view = null;
    target.thumbIv = null;
    target.addIconbIv = null;
    target.tv_position_text = null;
    target.iv_private_lock = null;
    target.tv_private_state = null;
    target.tv_select_type = null;
    target.tv_live_category = null;
    target.addImgRl = null;
    target.addTitleTv = null;
    target.et_content_topic = null;
    target.ll_share_wx_notice = null;
    target.iv_share_wechat = null;
    target.ll_share_wx_comment_notice = null;
    target.iv_share_timeline = null;
    target.mBeautyPannelView = null;
    target.iv_price = null;
    target.tv_price = null;
    target.mMaskLayout = null;
    target.line_normal_live = null;
    target.tv_normal_live = null;
    target.line_news_live = null;
    target.tv_news_live = null;
    target.tv_cart_num = null;

    // Clearing the listener drops the anonymous class, which holds the activity as target, so a
    // view that outlives the activity no longer keeps it reachable.
    startVideoLineAddImgRlClick.setOnClickListener(null);
    startVideoLineAddImgRlClick = null;
    llPositionSwitchClick.setOnClickListener(null);
    llPositionSwitchClick = null;
    llLiveCategoryClick.setOnClickListener(null);
    llLiveCategoryClick = null;
    llPrivateShowClick.setOnClickListener(null);
    llPrivateShowClick = null;
    llPriceClick.setOnClickListener(null);
    llPriceClick = null;
    viewSwitchCarmerClick.setOnClickListener(null);
    viewSwitchCarmerClick = null;
    viewCloseClick.setOnClickListener(null);
    viewCloseClick = null;
    llLiveTypeClick.setOnClickListener(null);
    llLiveTypeClick = null;
    llShareWechatClick.setOnClickListener(null);
    llShareWechatClick = null;
    llShareTimelineClick.setOnClickListener(null);
    llShareTimelineClick = null;
    llBeautyClick.setOnClickListener(null);
    llBeautyClick = null;
    llCartClick.setOnClickListener(null);
    llCartClick = null;
    tvStartLiveClick.setOnClickListener(null);
    tvStartLiveClick = null;
    llNormalLiveClick.setOnClickListener(null);
    llNormalLiveClick = null;
    llNewsLiveClick.setOnClickListener(null);
    llNewsLiveClick = null;
  }
}
