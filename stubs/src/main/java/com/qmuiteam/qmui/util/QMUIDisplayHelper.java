// Stand-in for QMUI 1.x (com.qmuiteam.qmui.util.QMUIDisplayHelper): dp to pixel conversion.
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
