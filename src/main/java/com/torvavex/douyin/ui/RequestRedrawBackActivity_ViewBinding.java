/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up each required view by id, casts it and stores it on the target; the three clickable views get
 * debounced listeners that all call onViewClicked, and the binding keeps those views so unbind can
 * detach them. unbind clears every bound field and listener, after which the target's view fields
 * are null.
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

public class RequestRedrawBackActivity_ViewBinding<T extends RequestRedrawBackActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View btnOkView;
    private View ivTopBackView;
    private View llReasonView;

    @UiThread
    public RequestRedrawBackActivity_ViewBinding(final T target, View source) {
        // Lets the base binding attach its own views first.
        super(target, source);

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imOrder = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'imOrder'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.redactRecycler = Utils.findRequiredViewAsType(source, R.id.redact_recycler, "field 'redactRecycler'", RecyclerView.class);
        target.ll_tel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'll_tel'", LinearLayout.class);
        View view;
        // btn_ok is both a field and a click source, so it is found once and then cast, while the
        // back and reason views below are only wired for clicks.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
        target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
        btnOkView = view;
        // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked,
        // which guards the submit button against sending twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reason, "method 'onViewClicked'");
        llReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so the clearing below does not depend on what super.unbind()
        // does with this.target.
        T target = this.target;

        super.unbind();

        target.title = null;
        target.imOrder = null;
        target.tvTitle = null;
        target.tvInfo = null;
        target.tvNum = null;
        target.tvReason = null;
        target.tvMoney = null;
        target.tvTel = null;
        target.editContent = null;
        target.redactRecycler = null;
        target.ll_tel = null;
        target.btn_ok = null;

        // Each listener is detached before the reference is dropped so the views no longer call
        // into the activity.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        llReasonView.setOnClickListener(null);
        llReasonView = null;
    }
}
