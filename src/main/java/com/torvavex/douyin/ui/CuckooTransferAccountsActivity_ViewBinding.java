/*
 * Binds the six @BindView fields of CuckooTransferAccountsActivity (three input fields and three
 * text views) from the given source view by id, after the base binding has run. Each lookup throws
 * with the field name in its message if the id is missing or the view is not of the expected type.
 * unbind sets all six back to null so the activity holds no view references afterwards.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooTransferAccountsActivity_ViewBinding<T extends CuckooTransferAccountsActivity>
        extends CuckooBaseActivity_ViewBinding<T> {
    @UiThread
    public CuckooTransferAccountsActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.tvTransferAccounts = Utils.findRequiredViewAsType(source, R.id.tv_transfer_accounts, "field 'tvTransferAccounts'", TextView.class);
        target.tvUseNum = Utils.findRequiredViewAsType(source, R.id.tv_use_num, "field 'tvUseNum'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before the base unbind, so the target's fields can still be nulled afterwards.
        T target = this.target;
        super.unbind();

        target.etNum = null;
        target.etPhoneNum = null;
        target.etPassword = null;
        target.tvTransferAccounts = null;
        target.tvUseNum = null;
        target.tvTips = null;
    }
}
