package com.torvavex.douyin.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs. onCreateView inflates getLayoutId(), binds the ButterKnife views and
 * calls initView(view) at once, before the dialog window gets its content, so initView may still
 * call getDialog().requestWindowFeature(..).
 */
public abstract class CuckooBaseDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Paging state of the last list reply, for subclasses that page.
     */
    protected int current_page;
    protected int per_page;
    protected int total;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // A recreated view first releases the bindings to the old one, which ButterKnife holds
        // until unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Unbound in onDestroy, not onDestroyView, so between the two the bound fields still
            // point at the last view.
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    public void initView(View view) {
    }

    @Override
    public void onClick(View v) {
    }
}
