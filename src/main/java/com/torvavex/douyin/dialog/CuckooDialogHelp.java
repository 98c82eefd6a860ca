package com.torvavex.douyin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.R;

/**
 * The app's single wait dialog: a spinner with an optional message over the current screen. Only
 * one is shown at a time; showing again replaces the previous one, and hideWaitDialog closes it
 * from anywhere (typically a request callback).
 */
public class CuckooDialogHelp {

    /**
     * Static, so it keeps the shown dialog, and with it its context, until hideWaitDialog or the
     * next show clears it.
     */
    private static Dialog waitDialog;

    public static void showWaitDialog(Context context) {
        showWaitTextDialog(context, "");
    }

    /**
     * Does nothing for a finishing activity, whose window could no longer show a dialog.
     */
    public static void showWaitTextDialog(Context context, String text) {
        // Closed first, so even the early return below leaves no older dialog on screen.
        hideWaitDialog();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wait, null, false);
        TextView tvMessage = view.findViewById(R.id.tv_wait_text);
        if (TextUtils.isEmpty(text)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(text);
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Back closes it but an outside touch does not. A dialog closed by back stays referenced
        // until the next show or hide.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Set before show, so a failed show can clear it again.
        waitDialog = dialog;
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // The screen went away between the check and show.
            waitDialog = null;
        }
    }

    public static void hideWaitDialog() {
        Dialog dialog = waitDialog;
        // The field is cleared before dismiss, so a failing dismiss leaves no stale reference.
        waitDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // Its window is already gone with its screen; nothing left to close.
            }
        }
    }
}
