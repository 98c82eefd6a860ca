/*
 * ButterKnife binding for UseCodeLoginActivity: the constructor looks up the send-code button and
 * both edit texts and stores them in the activity's fields. It also attaches debouncing click
 * listeners to the send-code, finish and login views, and all three forward to target.onClick. The
 * three clicked views are kept so that unbind can detach their listeners and drop the references.
 */
package com.torvavex.douyin.login.useCodeLogin;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class UseCodeLoginActivity_ViewBinding<T extends UseCodeLoginActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Kept only so that unbind can remove the listener set in the constructor.
     */
    private View sendCodeBtnView;
    private View finishView;

    private View loginBtnView;

    @UiThread
    public UseCodeLoginActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails with the given description when the id is missing, so the layout
        // must contain all five ids looked up here.
        view = Utils.findRequiredView(source, R.id.get_send_code_btn, "field 'getSendCodeBtn' and method 'onClick'");
        target.getSendCodeBtn = Utils.castView(view, R.id.get_send_code_btn, "field 'getSendCodeBtn'", TextView.class);
        sendCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.tel_no_edit, "field 'mobileEt'", EditText.class);
        target.sendCodeEdit = Utils.findRequiredViewAsType(source, R.id.send_code_edit, "field 'sendCodeEdit'", EditText.class);


        // The finish and login views only get a listener; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.use_code_login_finish, "method 'onClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind so the clearing below does not read
        // this.target after the superclass unbinds.
        T target = this.target;

        super.unbind();

        target.getSendCodeBtn = null;
        target.mobileEt = null;
        target.sendCodeEdit = null;

        sendCodeBtnView.setOnClickListener(null);
        sendCodeBtnView = null;

        finishView.setOnClickListener(null);
        finishView = null;

        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
    }
}
