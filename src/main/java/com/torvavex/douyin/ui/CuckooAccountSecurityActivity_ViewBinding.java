/*
 * Connects CuckooAccountSecurityActivity to its layout. It looks up the two name labels and sends
 * clicks from the back button, the verification row and the QQ and WeChat rows to the activity's
 * onClick. The constructor does all the lookups and listener setup. unbind then clears the label
 * fields and removes each click listener it attached, so the views stop holding the activity.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

/**
 * Relies on the base binding for the shared views and adds only the views of this screen.
 */
public class CuckooAccountSecurityActivity_ViewBinding<T extends CuckooAccountSecurityActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * The clickable views are kept in fields so unbind can remove their listeners later.
     */
    private View view2131755354;
    private View view2131755363;
    private View view2131755359;
    private View view2131755355;

    @UiThread
    public CuckooAccountSecurityActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing or has the wrong type,
        // and the quoted text names the field in that error.
        target.qqNameTV = Utils.findRequiredViewAsType(source, R.id.account_security_bind_qq_name_tv, "field 'qqNameTV'", TextView.class);
        target.wechatNameTV = Utils.findRequiredViewAsType(source, R.id.account_security_bind_wechat_name_tv, "field 'wechatNameTV'", TextView.class);
        // The back button has no field of its own; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.top_bar_back_iv, "method 'onClick'");
        view2131755354 = view;
        // DebouncingOnClickListener drops clicks that come right after another, so a double tap
        // does not fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_security_auth_rl, "method 'onClick'");
        view2131755363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_security_bind_qq_rl, "method 'onClick'");
        view2131755359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_security_bind_wechat_rl, "method 'onClick'");
        view2131755355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind runs, so this subclass clears the
        // fields of the same activity.
        T target = this.target;
        super.unbind();

        target.qqNameTV = null;
        target.wechatNameTV = null;

        // Each stored view has its listener removed and its field cleared, in the same set as the
        // views bound in the constructor.
        view2131755354.setOnClickListener(null);
        view2131755354 = null;
        view2131755363.setOnClickListener(null);
        view2131755363 = null;
        view2131755359.setOnClickListener(null);
        view2131755359 = null;
        view2131755355.setOnClickListener(null);
        view2131755355 = null;
    }
}
