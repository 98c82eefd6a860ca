/*
 * Connects the share dialog's views to the target fragment, adding to what the
 * ShareDialogBaseFragment binding sets up. Each share row and the cancel control is found in the
 * inflated source view and stored on the target where it has a field. Each one then gets a
 * debounced click listener that passes the tapped view to the one method
 * target.onViewClicked(View). unbind reverses this: the superclass clears its part first, then the
 * target's fields are nulled and every listener held in the view fields is detached. unbind
 * expects the constructor to have filled all six held views.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class GoodShareDialogFragment_ViewBinding<T extends GoodShareDialogFragment> extends ShareDialogBaseFragment_ViewBinding<T> {
  /**
   * These six View fields keep the clicked views so unbind can remove the listeners attached here;
   * the cancel control has no field on the target, so this is its only reference.
   */
  private View view2131756235;
  private View view2131755451;
  private View view2131756236;
  private View view2131756237;
  private View view2131756238;
  private View view2131756245;

  @UiThread
  public GoodShareDialogFragment_ViewBinding(final T target, View source) {
    // The base binding runs first, so the views bound below are added on top of its fields.
    super(target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so the
    // layout must contain every id used in this constructor.
    view = Utils.findRequiredView(source, R.id.ll_share_wechat_circle, "field 'llShareWechatCircle' and method 'onViewClicked'");
    target.llShareWechatCircle = Utils.castView(view, R.id.ll_share_wechat_circle, "field 'llShareWechatCircle'", LinearLayout.class);
    view2131756235 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on a previous one, so a
    // double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every share row and the cancel control call this same method, so the passed view is the
        // only thing telling the target which one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat' and method 'onViewClicked'");
    target.llShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    view2131755451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq_comment, "field 'llShareQqComment' and method 'onViewClicked'");
    target.llShareQqComment = Utils.castView(view, R.id.ll_share_qq_comment, "field 'llShareQqComment'", LinearLayout.class);
    view2131756236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq' and method 'onViewClicked'");
    target.llShareQq = Utils.castView(view, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);
    view2131756237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weibo, "field 'llShareWeibo' and method 'onViewClicked'");
    target.llShareWeibo = Utils.castView(view, R.id.ll_share_weibo, "field 'llShareWeibo'", LinearLayout.class);
    view2131756238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // These four views get no click handler; findRequiredViewAsType also fails if the view found
    // is not of the given class.
    target.imShareVideoCollection = Utils.findRequiredViewAsType(source, R.id.im_share_video_collection, "field 'imShareVideoCollection'", ImageView.class);
    target.tvShareVideoCollect = Utils.findRequiredViewAsType(source, R.id.tv_share_video_collect, "field 'tvShareVideoCollect'", TextView.class);
    target.tv_money=Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_1=Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tv_money_1'", TextView.class);
    // cancel_dialog only gets a listener and is stored in no target field.
    view = Utils.findRequiredView(source, R.id.cancel_dialog, "method 'onViewClicked'");
    view2131756245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for the lines below, whatever super.unbind does to
    // the inherited field.
    T target = this.target;

    super.unbind();
    target.llShareWechatCircle = null;
    target.llShareWechat = null;
    target.llShareQqComment = null;
    target.llShareQq = null;
    target.llShareWeibo = null;
    target.imShareVideoCollection = null;
    target.tvShareVideoCollect = null;
    target.tv_money=null;
    target.tv_money_1=null;
    // Each anonymous listener captures target, so removing it before dropping the view reference
    // stops the views from keeping the fragment reachable.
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
    view2131756245.setOnClickListener(null);
    view2131756245 = null;
  }
}
