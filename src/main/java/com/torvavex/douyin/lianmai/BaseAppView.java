/*
 * Thin subclass of SDAppView whose three constructors and setContentView override all hand off
 * directly to the superclass and add no behaviour of their own.
 */
package com.torvavex.douyin.lianmai;

import android.content.Context;
import android.util.AttributeSet;

import com.bogokj.library.view.SDAppView;

public class BaseAppView extends SDAppView {


    public BaseAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAppView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseAppView(Context context) {
        super(context);
    }

    /**
     * Overridden only to call the superclass version with the same resource id.
     */
    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
    }

}
