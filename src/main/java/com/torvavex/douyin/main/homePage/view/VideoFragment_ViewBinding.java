/*
 * Binds the views of a VideoFragment layout to the fragment's fields and routes clicks on them to
 * its single onViewClicked handler. The constructor looks up each view by id inside source, checks
 * its type, and assigns it to the matching field on target. Every clickable view gets a
 * DebouncingOnClickListener that forwards to target.onViewClicked(v), and is also kept in a
 * private field here so that unbind can detach it later. unbind must run at most once after
 * construction: it nulls the fragment's fields, removes every listener and then drops target, and
 * a second call throws IllegalStateException.
 */
package com.torvavex.douyin.main.homePage.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The generic bound lets the same binding serve a subclass of VideoFragment, whose fields are
 * still reached through target.
 */
public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  /**
   * Set by the constructor and reset to null at the end of unbind; a null value here is what marks
   * the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of the sixteen private View fields holds one view that received a click listener, so
   * unbind can call setOnClickListener(null) on it even for views the fragment has no field for.
   */
  private View view2131756632;

  private View view2131756645;

  private View view2131756635;

  private View view2131756646;

  private View view2131755609;

  private View view2131756651;

  private View view2131756652;

  private View view2131756438;

  private View view2131756638;

  private View view2131756636;

  private View view2131756631;

  private View view2131756519;

  private View view2131756630;

  private View view2131755812;

  private View view2131756262;

  private View view2131756420;

  @UiThread
  public VideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.iv_video_thumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'iv_video_thumb'", ImageView.class);
    // Reused for every clickable lookup: each view is first fetched untyped so it can be both cast
    // into a field and stored in a private field for listener removal.
    View view;
    // The description string names both the field and the method, and only appears in the
    // exception message when the id cannot be found.
    view = Utils.findRequiredView(source, R.id.iv_video_pause, "field 'ivVideoPause' and method 'onViewClicked'");
    target.ivVideoPause = Utils.castView(view, R.id.iv_video_pause, "field 'ivVideoPause'", ImageView.class);
    view2131756632 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has
    // finished being dispatched, which keeps a double tap from firing the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views call the same method, so onViewClicked has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed, not clicked, take the one-step findRequiredViewAsType path
    // and get no private field, since unbind only needs to null the fragment's reference.
    target.tvDislike = Utils.findRequiredViewAsType(source, R.id.reco_dislike, "field 'tvDislike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.reco_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_author_avatar, "field 'iv_author_avatar' and method 'onViewClicked'");
    target.iv_author_avatar = Utils.castView(view, R.id.iv_author_avatar, "field 'iv_author_avatar'", CircleImageView.class);
    view2131756645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoOwnerNickName = Utils.findRequiredViewAsType(source, R.id.video_owner_nick_name, "field 'videoOwnerNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_title, "field 'videoTitle' and method 'onViewClicked'");
    target.videoTitle = Utils.castView(view, R.id.video_title, "field 'videoTitle'", TextView.class);
    view2131756635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_author, "field 'll_follow_author' and method 'onViewClicked'");
    target.ll_follow_author = Utils.castView(view, R.id.ll_follow_author, "field 'll_follow_author'", LinearLayout.class);
    view2131756646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onViewClicked'");
    target.llGood = Utils.castView(view, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    view2131755609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", TextView.class);
    // The player surface is bound as a plain field with no listener; any taps on the video are
    // handled through the pause and other views, not here.
    target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'txCloudVideoView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_map, "field 'rlVideoMap' and method 'onViewClicked'");
    target.rlVideoMap = Utils.castView(view, R.id.rl_video_map, "field 'rlVideoMap'", LinearLayout.class);
    view2131756651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_tel, "field 'rlVideoTel' and method 'onViewClicked'");
    target.rlVideoTel = Utils.castView(view, R.id.rl_video_tel, "field 'rlVideoTel'", LinearLayout.class);
    view2131756652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onViewClicked'");
    target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", LinearLayout.class);
    view2131756438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.video_owner_wx = Utils.findRequiredViewAsType(source, R.id.video_owner_wx, "field 'video_owner_wx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_link, "field 'll_link' and method 'onViewClicked'");
    target.ll_link = Utils.castView(view, R.id.ll_link, "field 'll_link'", LinearLayout.class);
    view2131756638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_introduce, "field 'video_introduce' and method 'onViewClicked'");
    target.video_introduce = Utils.castView(view, R.id.video_introduce, "field 'video_introduce'", TextView.class);
    view2131756636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_juli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tv_juli'", TextView.class);
    // Views from here on are bound only for their click, with no matching field on the fragment,
    // so the private field is the only reference this class keeps to them.
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'onViewClicked'");
    view2131756631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131756519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131756630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    view2131755812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    view2131756262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    view2131756420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call through to this method so the listeners and fragment
   * fields are released.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Read into a local before the check so that the fields are cleared on the same instance that
    // was validated.
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the private view fields
    // after they were set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these references lets the fragment hold no views after its view hierarchy is
    // destroyed, so the old layout can be collected.
    target.iv_video_thumb = null;
    target.ivVideoPause = null;
    target.tvDislike = null;
    target.tvLikeNum = null;
    target.iv_author_avatar = null;
    target.videoOwnerNickName = null;
    target.videoTitle = null;
    target.ll_follow_author = null;
    target.pbProgress = null;
    target.llGood = null;
    target.shop_title = null;
    target.txCloudVideoView = null;
    target.rlVideoMap = null;
    target.rlVideoTel = null;
    target.rlShop = null;
    target.video_owner_wx = null;
    target.ll_link = null;
    target.video_introduce = null;
    target.tv_juli = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // fragment; the field is then nulled so this binding also stops holding the view.
    view2131756632.setOnClickListener(null);
    view2131756632 = null;
    view2131756645.setOnClickListener(null);
    view2131756645 = null;
    view2131756635.setOnClickListener(null);
    view2131756635 = null;
    view2131756646.setOnClickListener(null);
    view2131756646 = null;
    view2131755609.setOnClickListener(null);
    view2131755609 = null;
    view2131756651.setOnClickListener(null);
    view2131756651 = null;
    view2131756652.setOnClickListener(null);
    view2131756652 = null;
    view2131756438.setOnClickListener(null);
    view2131756438 = null;
    view2131756638.setOnClickListener(null);
    view2131756638 = null;
    view2131756636.setOnClickListener(null);
    view2131756636 = null;
    view2131756631.setOnClickListener(null);
    view2131756631 = null;
    view2131756519.setOnClickListener(null);
    view2131756519 = null;
    view2131756630.setOnClickListener(null);
    view2131756630 = null;
    view2131755812.setOnClickListener(null);
    view2131755812 = null;
    view2131756262.setOnClickListener(null);
    view2131756262 = null;
    view2131756420.setOnClickListener(null);
    view2131756420 = null;

    // Cleared last, after every field and listener is released, so that any later unbind call
    // fails the null check at the top.
    this.target = null;
  }
}
