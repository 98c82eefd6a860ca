/*
 * Looks up the VIP purchase screen's payment list, amount, pay button and validity views by id and
 * assigns them to the activity's fields after the base binding, then clears them on unbind.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooVipBuyActivity_ViewBinding<T extends CuckooVipBuyActivity> extends CuckooBaseActivity_ViewBinding<T> {
    @UiThread
    public CuckooVipBuyActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if an id is missing from the layout or the view is not of
        // the given class, so the layout must keep all four.
        target.rv_content_list = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rv_content_list'", RecyclerView.class);
        target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.rv_content_list = null;
        target.tvPayNum = null;
        target.tvPay = null;
        target.tvValidity = null;
    }
}
