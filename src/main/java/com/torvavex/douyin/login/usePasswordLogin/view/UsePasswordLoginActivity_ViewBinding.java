/*
 * Binds UsePasswordLoginActivity's views for ButterKnife. The constructor looks up each required
 * view in the source layout and assigns it to a field on the activity. It attaches a debouncing
 * click listener to each clickable view, and every such listener forwards to the activity's single
 * onClick. unbind undoes that work in reverse: it clears the activity's fields and detaches each
 * listener, so the views stop holding the activity.
 */
package com.torvavex.douyin.login.usePasswordLogin.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class UsePasswordLoginActivity_ViewBinding<T extends UsePasswordLoginActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Each of these fields keeps a clicked view only so unbind can remove its listener later; they
     * are not read anywhere else.
     */
    private View view2131755897;
    private View view2131755910;
    private View view2131755893;
    private View view2131755906;
    private View view2131755907;
    private View view2131755909;
    private View view2131755914;
    private View view2131755911;
    private View view2131755904;
    private View view2131755905;

    @UiThread
    public UsePasswordLoginActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so views declared on the parent activity are bound before
        // this screen's views.
        super(target, source);

        // findRequiredViewAsType fails with an exception naming the field if the layout lacks the
        // id or the view has another type, so a layout change shows up at bind time.
        target.backToCodeLogin = Utils.findRequiredViewAsType(source, R.id.back_to_code_login, "field 'backToCodeLogin'", ImageView.class);
        View view;
        // The description string names both the field and the method, which makes a missing-view
        // error say which binding broke.
        view = Utils.findRequiredView(source, R.id.login_pwd_can_sea_tv, "field 'pwdCanSeaIv' and method 'onClick'");
        target.pwdCanSeaIv = Utils.castView(view, R.id.login_pwd_can_sea_tv, "field 'pwdCanSeaIv'", ImageView.class);
        view2131755897 = view;
        // DebouncingOnClickListener drops rapid repeat clicks; every clickable view shares
        // target.onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.found_pass_btn, "field 'foundPassBtn' and method 'onClick'");
        target.foundPassBtn = Utils.castView(view, R.id.found_pass_btn, "field 'foundPassBtn'", TextView.class);
        view2131755910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two text fields get no listener; the activity reads their content directly.
        target.telNoEdit = Utils.findRequiredViewAsType(source, R.id.tel_no_edit, "field 'telNoEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
        // The login button and the buttons after it are bound only for clicks, so the activity has
        // no field for them and only the view kept here refers to them.
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
        view2131755893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onClick'");
        view2131755906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onClick'");
        view2131755907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_to_regeist_tv, "method 'onClick'");
        view2131755909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weibo_login, "method 'onClick'");
        view2131755914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.code_login_btn, "method 'onClick'");
        view2131755911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.regeist_rules_one, "method 'onClick'");
        view2131755904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.regeist_rules_two, "method 'onClick'");
        view2131755905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before super.unbind(), so the fields below can still be
        // cleared whatever the base unbind does to this.target.
        UsePasswordLoginActivity target = (UsePasswordLoginActivity) this.target;
        super.unbind();

        // Clearing the fields drops the activity's references to the views once they are unbound.
        target.backToCodeLogin = null;
        target.pwdCanSeaIv = null;
        target.foundPassBtn = null;
        target.telNoEdit = null;
        target.passwordEdit = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener captured, and nulling the stored view then releases it here too.
        view2131755897.setOnClickListener(null);
        view2131755897 = null;
        view2131755910.setOnClickListener(null);
        view2131755910 = null;
        view2131755893.setOnClickListener(null);
        view2131755893 = null;
        view2131755906.setOnClickListener(null);
        view2131755906 = null;
        view2131755907.setOnClickListener(null);
        view2131755907 = null;
        view2131755909.setOnClickListener(null);
        view2131755909 = null;
        view2131755914.setOnClickListener(null);
        view2131755914 = null;
        view2131755911.setOnClickListener(null);
        view2131755911 = null;
        view2131755904.setOnClickListener(null);
        view2131755904 = null;
        view2131755905.setOnClickListener(null);
        view2131755905 = null;
    }
}
