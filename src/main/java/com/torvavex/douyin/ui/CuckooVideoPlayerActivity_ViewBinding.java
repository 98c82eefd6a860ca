/*
 * Binds the comment_at view of a CuckooVideoPlayerActivity to the target's onClick through a
 * debouncing listener, and unbind later detaches that listener and drops both the view and the
 * target references.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class CuckooVideoPlayerActivity_ViewBinding<T extends CuckooVideoPlayerActivity> implements Unbinder {
    protected T target;

    private View view2131755254;

    @UiThread
    public CuckooVideoPlayerActivity_ViewBinding(final T target, View source) {
        this.target = target;


        // findRequiredView throws if the layout has no comment_at view, and the description string
        // names this binding in that error.
        view2131755254 = Utils.findRequiredView(source, R.id.comment_at, "method 'onClick'");
        view2131755254.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {


        // A null target means unbind already ran, so a second call throws instead of touching the
        // cleared view.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        view2131755254.setOnClickListener(null);
        view2131755254 = null;

        this.target = null;

    }
}
