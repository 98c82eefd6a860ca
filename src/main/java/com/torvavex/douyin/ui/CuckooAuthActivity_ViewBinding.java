/*
 * Connects CuckooAuthActivity to its layout. It fills the two card images, the three text fields
 * and the confirm button. It sends clicks from both images, the confirm button and the back button
 * to onViewClicked. The constructor binds everything, and unbind clears each field and removes
 * each listener it set.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

/**
 * The base binding handles the shared views; this class adds the verification screen's views.
 */
public class CuckooAuthActivity_ViewBinding<T extends CuckooAuthActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * The clickable views are kept in fields so unbind can remove their listeners.
     */
    private View view2131755256;
    private View view2131755379;
    private View view2131755380;
    private View view2131755383;

    @UiThread
    public CuckooAuthActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // One lookup serves both the field and the click handler. The text names both, for the
        // error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.auth_card_img_positive_iv, "field 'iv_id_card_1' and method 'onViewClicked'");
        // castView checks that the view found is an ImageView before it is stored in the field.
        target.iv_id_card_1 = Utils.castView(view, R.id.auth_card_img_positive_iv, "field 'iv_id_card_1'", ImageView.class);
        view2131755379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_card_img_obverse_iv, "field 'iv_id_card_2' and method 'onViewClicked'");
        target.iv_id_card_2 = Utils.castView(view, R.id.auth_card_img_obverse_iv, "field 'iv_id_card_2'", ImageView.class);
        view2131755380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text fields are only stored; they have no click handling.
        target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
        target.etCardnum = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'etCardnum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131755383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        // The back button gets a listener but no field, so onViewClicked can close the screen.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        view2131755256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before the base unbind so the fields below are cleared on the same
        // activity.
        T target = this.target;
        super.unbind();

        target.iv_id_card_1 = null;
        target.iv_id_card_2 = null;
        target.etRealname = null;
        target.etCardnum = null;
        target.tvConfirm = null;
        target.etTel = null;

        // Listeners are removed and the view fields cleared for each of the four views wired in
        // the constructor.
        view2131755379.setOnClickListener(null);
        view2131755379 = null;
        view2131755380.setOnClickListener(null);
        view2131755380 = null;
        view2131755383.setOnClickListener(null);
        view2131755383 = null;
        view2131755256.setOnClickListener(null);
        view2131755256 = null;
    }
}
