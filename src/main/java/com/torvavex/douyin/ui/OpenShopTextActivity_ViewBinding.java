/*
 * Binds OpenShopTextActivity's WebView field and routes clicks on the back icon and the confirm
 * button to its onViewClicked through debouncing listeners. unbind clears the field and detaches
 * both listeners. Each lookup is required, so a layout missing any of these ids throws at bind
 * time.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class OpenShopTextActivity_ViewBinding<T extends OpenShopTextActivity> extends CuckooBaseActivity_ViewBinding<T> {

    /**
     * Kept only so unbind can remove the two click listeners.
     */
    private View ivTopBackView;
    private View btnOkView;

    @UiThread
    public OpenShopTextActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the web field is cleared on the same activity.
        OpenShopTextActivity target = this.target;

        super.unbind();

        target.web = null;

        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
