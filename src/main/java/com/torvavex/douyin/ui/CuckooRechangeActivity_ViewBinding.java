/*
 * Binds the ChargeView field and attaches a debouncing back-button listener that forwards to the
 * activity's onClick. The back view is kept only so unbind can detach that listener. unbind clears
 * the field and the listener after the base unbind, and may run only once because the stored view
 * is nulled.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.ChargeView;

public class CuckooRechangeActivity_ViewBinding<T extends CuckooRechangeActivity> extends CuckooBaseActivity_ViewBinding<T> {
    private View view2131755256;

    @UiThread
    public CuckooRechangeActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.chargeView = Utils.findRequiredViewAsType(source, R.id.charge_view, "field 'chargeView'", ChargeView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        // Stored so that unbind can remove the listener set on the next line.
        view2131755256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity reference is taken before the base unbind runs, then used to clear its
        // field.
        T target = this.target;
        super.unbind();

        target.chargeView = null;

        view2131755256.setOnClickListener(null);
        view2131755256 = null;
    }
}
