/*
 * Connects a MusicShareDialogFragment to its inflated view. The constructor looks up each required
 * view by id and assigns the eight view fields on the target. It also attaches click listeners to
 * the six share and copy rows, and each listener forwards the clicked view to target.onClick. The
 * view2131 fields keep those rows so that unbind can detach their listeners before it nulls the
 * target's fields and its own references.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class MusicShareDialogFragment_ViewBinding<T extends MusicShareDialogFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * These six fields keep the clickable rows only so that unbind can reach them again.
   */
  private View view2131756235;

  private View view2131755451;

  private View view2131756236;

  private View view2131756237;

  private View view2131756238;

  private View view2131756241;

  @UiThread
  public MusicShareDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for each row and then copied into that row's own field.
    View view;
    target.cancelDialog = Utils.findRequiredViewAsType(source, R.id.cancel_dialog, "field 'cancelDialog'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleteLayout'", LinearLayout.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.ivSaveLocal = Utils.findRequiredViewAsType(source, R.id.iv_save_local, "field 'ivSaveLocal'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", LinearLayout.class);
    target.im_share_video_collection = Utils.findRequiredViewAsType(source, R.id.im_share_video_collection, "field 'im_share_video_collection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_share_wechat_circle, "method 'onClick'");
    view2131756235 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click has been
    // re-enabled, so a fast double tap on a share row calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onClick'");
    view2131755451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq_comment, "method 'onClick'");
    view2131756236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "method 'onClick'");
    view2131756237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weibo, "method 'onClick'");
    view2131756238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_copy_link, "method 'onClick'");
    view2131756241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelDialog = null;
    target.ivDelete = null;
    target.deleteLayout = null;
    target.ivReport = null;
    target.ivSaveLocal = null;
    target.tvCollect = null;
    target.rlCollect = null;
    target.im_share_video_collection = null;

    // Detaching the listeners removes the rows' references to the target through the anonymous
    // listener objects.
    view2131756235.setOnClickListener(null);
    view2131756235 = null;
    view2131755451.setOnClickListener(null);
    view2131755451 = null;
    view2131756236.setOnClickListener(null);
    view2131756236 = null;
    view2131756237.setOnClickListener(null);
    view2131756237 = null;
    view2131756238.setOnClickListener(null);
    view2131756238 = null;
    view2131756241.setOnClickListener(null);
    view2131756241 = null;

    // Clearing the target last is what makes a later unbind hit the guard above.
    this.target = null;
  }
}
