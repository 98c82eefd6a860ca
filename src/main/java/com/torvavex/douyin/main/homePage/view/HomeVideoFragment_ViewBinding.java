package com.torvavex.douyin.main.homePage.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import com.tencent.rtmp.ui.TXCloudVideoView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one full-screen video page's overlay views and routes taps on them to onViewClicked(View).
 */
public class HomeVideoFragment_ViewBinding<T extends HomeVideoFragment> implements Unbinder {
  protected T target;

  private View viewRecoTalks;

  private View viewIvBack;

  private View viewLlShare;

  private View viewLlLike;

  private View viewIvAuthorAvatar;

  private View viewVideoTitle;

  private View viewIvSearch;

  private View viewRlBack;

  private View viewIvVideoPause;

  private View viewLlLink;

  private View viewShopClose;

  private View viewRlShop;

  private View viewLlFollowAuthor;

  private View viewRlVideoMap;

  private View viewLlName;

  private View viewVideoIntroduce;

  private View viewRlVideoTel;

  private View viewLlGood;

  private View viewShopHint;

  @UiThread
  public HomeVideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'txCloudVideoView'", TXCloudVideoView.class);
    target.tvTalksNum = Utils.findRequiredViewAsType(source, R.id.reco_talks_num, "field 'tvTalksNum'", TextView.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.reco_send_num, "field 'tvSendNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.reco_like_num, "field 'tvLikeNum'", TextView.class);
    target.iv_video_thumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'iv_video_thumb'", ImageView.class);
    target.iv_live = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'iv_live'", ImageView.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.reco_send, "field 'ivSend'", ImageView.class);
    target.tvDislike = Utils.findRequiredViewAsType(source, R.id.reco_dislike, "field 'tvDislike'", ImageView.class);
    target.videoOwnerNickName = Utils.findRequiredViewAsType(source, R.id.video_owner_nick_name, "field 'videoOwnerNickName'", TextView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'tvMusicName'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tv_shop_content = Utils.findRequiredViewAsType(source, R.id.shop_content, "field 'tv_shop_content'", TextView.class);
    target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", TextView.class);
    target.iv_shop_img = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'iv_shop_img'", ImageView.class);
    target.video_owner_wx = Utils.findRequiredViewAsType(source, R.id.video_owner_wx, "field 'video_owner_wx'", TextView.class);
    target.tv_juli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tv_juli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reco_talks, "field 'ivTalks' and method 'onViewClicked'");
    target.ivTalks = Utils.castView(view, R.id.reco_talks, "field 'ivTalks'", ImageView.class);
    viewRecoTalks = view;
    // Debounced, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    viewLlLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_author_avatar, "field 'iv_author_avatar' and method 'onViewClicked'");
    target.iv_author_avatar = Utils.castView(view, R.id.iv_author_avatar, "field 'iv_author_avatar'", CircleImageView.class);
    viewIvAuthorAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_title, "field 'videoTitle' and method 'onViewClicked'");
    target.videoTitle = Utils.castView(view, R.id.video_title, "field 'videoTitle'", TextView.class);
    viewVideoTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_pause, "field 'ivVideoPause' and method 'onViewClicked'");
    target.ivVideoPause = Utils.castView(view, R.id.iv_video_pause, "field 'ivVideoPause'", ImageView.class);
    viewIvVideoPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link, "field 'll_link' and method 'onViewClicked'");
    target.ll_link = Utils.castView(view, R.id.ll_link, "field 'll_link'", LinearLayout.class);
    viewLlLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_close, "method 'onViewClicked'");
    viewShopClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
    target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", LinearLayout.class);
    viewRlShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_author, "field 'll_follow_author' and method 'onViewClicked'");
    target.ll_follow_author = Utils.castView(view, R.id.ll_follow_author, "field 'll_follow_author'", LinearLayout.class);
    viewLlFollowAuthor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_map, "field 'rlVideoMap' and method 'onViewClicked'");
    target.rlVideoMap = Utils.castView(view, R.id.rl_video_map, "field 'rlVideoMap'", LinearLayout.class);
    viewRlVideoMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_introduce, "field 'video_introduce' and method 'onViewClicked'");
    target.video_introduce = Utils.castView(view, R.id.video_introduce, "field 'video_introduce'", TextView.class);
    viewVideoIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_tel, "field 'rlVideoTel' and method 'onViewClicked'");
    target.rlVideoTel = Utils.castView(view, R.id.rl_video_tel, "field 'rlVideoTel'", LinearLayout.class);
    viewRlVideoTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onViewClicked'");
    target.llGood = Utils.castView(view, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    viewLlGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_hint, "field 'shop_hint' and method 'onViewClicked'");
    target.shop_hint = view;
    viewShopHint = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_author_avatar = null;
    target.txCloudVideoView = null;
    target.tvTalksNum = null;
    target.tvSendNum = null;
    target.tvLikeNum = null;
    target.iv_video_thumb = null;
    target.iv_live = null;
    target.ivTalks = null;
    target.ivSend = null;
    target.tvDislike = null;
    target.ivVideoPause = null;
    target.videoOwnerNickName = null;
    target.videoTitle = null;
    target.tvMusicName = null;
    target.ll_link = null;
    target.rlShop = null;
    target.rlVideoMap = null;
    target.pbProgress = null;
    target.ll_follow_author = null;
    target.tv_shop_content = null;
    target.shop_title = null;
    target.iv_shop_img = null;
    target.shop_hint = null;
    target.video_owner_wx = null;
    target.rlVideoTel = null;
    target.rlBack = null;
    target.video_introduce = null;
    target.tv_juli = null;
    target.llGood = null;

    // Detaching the listeners stops the views from holding the target.
    viewRecoTalks.setOnClickListener(null);
    viewRecoTalks = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlLike.setOnClickListener(null);
    viewLlLike = null;
    viewIvAuthorAvatar.setOnClickListener(null);
    viewIvAuthorAvatar = null;
    viewVideoTitle.setOnClickListener(null);
    viewVideoTitle = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewIvVideoPause.setOnClickListener(null);
    viewIvVideoPause = null;
    viewLlLink.setOnClickListener(null);
    viewLlLink = null;
    viewShopClose.setOnClickListener(null);
    viewShopClose = null;
    viewRlShop.setOnClickListener(null);
    viewRlShop = null;
    viewLlFollowAuthor.setOnClickListener(null);
    viewLlFollowAuthor = null;
    viewRlVideoMap.setOnClickListener(null);
    viewRlVideoMap = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewVideoIntroduce.setOnClickListener(null);
    viewVideoIntroduce = null;
    viewRlVideoTel.setOnClickListener(null);
    viewRlVideoTel = null;
    viewLlGood.setOnClickListener(null);
    viewLlGood = null;
    viewShopHint.setOnClickListener(null);
    viewShopHint = null;

    this.target = null;
  }
}
