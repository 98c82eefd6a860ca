// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.popup.QMUIListPopup): the app only declares a
// field of this type; it is a QMUIPopup.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;

public class QMUIListPopup extends QMUIPopup {

    public QMUIListPopup(Context context, int direction) {
        super(context, direction);
    }
}
