/*
 * Butter Knife binding that stores the required frame container in the category activity's field
 * on construction and sets that field back to null on unbind.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CategoryActivity_ViewBinding<T extends CategoryActivity> extends CuckooBaseActivity_ViewBinding<T> {
    @UiThread
    public CategoryActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() so its field can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();

        target.frameLayout = null;
    }
}
