/*
 * Binds VideoShareDialogFragment's layout. Each required view is looked up in the source view, the
 * ones the fragment keeps as fields are cast and stored on it, and every clickable id gets a
 * debouncing listener that forwards to the fragment's onViewClicked. Eight views become fields and
 * eleven get listeners, because report, save, copy, collect and cancel are click-only. unbind
 * reverses this by clearing the fields, removing each listener and dropping the stored view
 * references. It must run only after the constructor has bound every view.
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

/**
 * Extends the base binding, so super first binds whatever ShareDialogBaseFragment declares, and
 * the extra views here are bound after it.
 */
public class VideoShareDialogFragment_ViewBinding<T extends VideoShareDialogFragment> extends ShareDialogBaseFragment_ViewBinding<T> {
    /**
     * Each of these fields holds one clickable view from binding until unbind, which is the only
     * place they are read again.
     */
    private View view2131756235;
    private View view2131755451;
    private View view2131756236;
    private View view2131756237;
    private View view2131756238;
    private View view2131756309;
    private View view2131756239;
    private View view2131756240;
    private View view2131756241;
    private View view2131756242;
    private View view2131756245;

    @UiThread
    public VideoShareDialogFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails with the given description when the id is absent from the source
        // view, so a layout missing any of these rows cannot bind.
        view = Utils.findRequiredView(source, R.id.ll_share_wechat_circle, "field 'llShareWechatCircle' and method 'onViewClicked'");
        target.llShareWechatCircle = Utils.castView(view, R.id.ll_share_wechat_circle, "field 'llShareWechatCircle'", LinearLayout.class);
        view2131756235 = view;
        // Every listener forwards to the same onViewClicked, which tells the rows apart by
        // v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat' and method 'onViewClicked'");
        target.llShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
        view2131755451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_qq_comment, "field 'llShareQqComment' and method 'onViewClicked'");
        target.llShareQqComment = Utils.castView(view, R.id.ll_share_qq_comment, "field 'llShareQqComment'", LinearLayout.class);
        view2131756236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq' and method 'onViewClicked'");
        target.llShareQq = Utils.castView(view, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);
        view2131756237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_weibo, "field 'llShareWeibo' and method 'onViewClicked'");
        target.llShareWeibo = Utils.castView(view, R.id.ll_share_weibo, "field 'llShareWeibo'", LinearLayout.class);
        view2131756238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two are display-only: they are bound by type with no click listener, and the
        // fragment updates them from its collect-state callbacks.
        target.imShareVideoCollection = Utils.findRequiredViewAsType(source, R.id.im_share_video_collection, "field 'imShareVideoCollection'", ImageView.class);
        target.tvShareVideoCollect = Utils.findRequiredViewAsType(source, R.id.tv_share_video_collect, "field 'tvShareVideoCollect'", TextView.class);
        // ll_delete is both a field, so it can be shown or hidden by ownership, and a click target
        // for the delete confirmation.
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onViewClicked'");
        target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
        view2131756309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views are click-only: no target field is set, and only the reference
        // kept for unbind is stored.
        view = Utils.findRequiredView(source, R.id.ll_report, "method 'onViewClicked'");
        view2131756239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save_local, "method 'onViewClicked'");
        view2131756240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_copy_link, "method 'onViewClicked'");
        view2131756241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onViewClicked'");
        view2131756242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_dialog, "method 'onViewClicked'");
        view2131756245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, and the fields below are
        // cleared through that local.
        VideoShareDialogFragment target = (VideoShareDialogFragment) this.target;

        super.unbind();

        // Clearing the fields stops the fragment from holding views after unbinding.
        target.llShareWechatCircle = null;
        target.llShareWechat = null;
        target.llShareQqComment = null;
        target.llShareQq = null;
        target.llShareWeibo = null;
        target.imShareVideoCollection = null;
        target.tvShareVideoCollect = null;
        target.ll_delete = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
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
        view2131756309.setOnClickListener(null);
        view2131756309 = null;
        view2131756239.setOnClickListener(null);
        view2131756239 = null;
        view2131756240.setOnClickListener(null);
        view2131756240 = null;
        view2131756241.setOnClickListener(null);
        view2131756241 = null;
        view2131756242.setOnClickListener(null);
        view2131756242 = null;
        view2131756245.setOnClickListener(null);
        view2131756245 = null;
    }
}
