package com.bogokj.library.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose content is a layout resource, with a progress dialog for work it starts.
 */
public class SDAppView extends FrameLayout {

    private ProgressDialog progressDialog;

    public SDAppView(Context context) {
        super(context);
    }

    public SDAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces this view's children with the inflated layout.
     */
    public void setContentView(int layoutId) {
        removeAllViews();
        // With attachToRoot true the inflated root is added under this frame, so find() searches
        // it.
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V find(int id) {
        // The cast is unchecked: a wrong V fails with ClassCastException where the caller assigns
        // it.
        return (V) findViewById(id);
    }

    /**
     * Shows a modal progress dialog with msg over the activity this view lives in.
     */
    public void showProgressDialog(String msg) {
        Context context = getContext();
        // A dialog needs an Activity window, and showing one over a finishing activity can throw.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // One dialog is reused, so a later call only swaps the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The dialog is dismissed before detaching so it does not outlive the window it was shown
        // over.
        dismissProgressDialog();
        super.onDetachedFromWindow();
    }
}
