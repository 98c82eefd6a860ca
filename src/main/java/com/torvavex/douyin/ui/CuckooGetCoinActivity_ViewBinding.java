/*
 * Adds the single ImageView binding of CuckooGetCoinActivity on top of the base activity's
 * bindings. The constructor fills the field, and unbind clears it after the base bindings are
 * released.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooGetCoinActivity_ViewBinding<T extends CuckooGetCoinActivity>
        extends CuckooBaseActivity_ViewBinding<T> {
    @UiThread
    public CuckooGetCoinActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with an error naming field 'ivGetcoin' if the layout lacks
        // iv_getcoin or holds another view type there.
        target.ivGetcoin = Utils.findRequiredViewAsType(source, R.id.iv_getcoin, "field 'ivGetcoin'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the field can still be cleared whatever the
        // base unbind does to this.target.
        T target = this.target;

        super.unbind();

        target.ivGetcoin = null;
    }
}
