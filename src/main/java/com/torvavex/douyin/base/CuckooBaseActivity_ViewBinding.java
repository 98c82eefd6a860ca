package com.torvavex.douyin.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Binding base of every CuckooBaseActivity_ViewBinding subclass. The base activity binds no views
 * of its own; it keeps the target until unbind, which may run once.
 */
public class CuckooBaseActivity_ViewBinding<T extends CuckooBaseActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CuckooBaseActivity_ViewBinding(T target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws; subclasses must call super, since target is cleared only here.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
