/*
 * Declares a callback that receives the dialog and a menu click's which value.
 */
package com.torvavex.douyin.inter;

import android.content.DialogInterface;

public interface MenuDialogClick {
    public void OnMenuItemClick(DialogInterface dialog, int which);
}
