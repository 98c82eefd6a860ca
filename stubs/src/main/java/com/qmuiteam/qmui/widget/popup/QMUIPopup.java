// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.popup.QMUIPopup): a PopupWindow that shows the
// content view in a rounded white box, centred on the anchor and above it (DIRECTION_TOP, when
// there is room) or below it.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class QMUIPopup extends PopupWindow {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_NONE = 2;
    public static final int ANIM_GROW_FROM_CENTER = 3;

    /**
     * Content goes into this white rounded box, and no arrow pointing at the anchor is drawn,
     * unlike QMUI's popup.
     */
    private final FrameLayout box;
    private int direction;

    public QMUIPopup(Context context, int direction) {
        super(context);
        this.direction = direction;
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        box = new FrameLayout(context);
        box.setBackground(bg);
        super.setContentView(box);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Layout params for the content view inside the popup's box. */
    public ViewGroup.LayoutParams generateLayoutParam(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    @Override
    public void setContentView(View contentView) {
        if (box == null) {
            super.setContentView(contentView);
            return;
        }
        box.removeAllViews();
        if (contentView != null) {
            box.addView(contentView);
        }
    }

    /**
     * Only ANIM_GROW_FROM_CENTER sets an animation, and it uses the platform dialog animation; any
     * other style leaves the animation unchanged, unlike QMUI, which has its own grow animations.
     */
    public void setAnimStyle(int animStyle) {
        if (animStyle == ANIM_GROW_FROM_CENTER) {
            setAnimationStyle(android.R.style.Animation_Dialog);
        }
    }

    public void setPreferredDirection(int direction) {
        this.direction = direction;
    }

    public void show(View anchor) {
        DisplayMetrics dm = anchor.getResources().getDisplayMetrics();
        box.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        int w = box.getMeasuredWidth();
        int h = box.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int x = loc[0] + (anchor.getWidth() - w) / 2;
        x = Math.max(0, Math.min(x, dm.widthPixels - w));
        int y;
        // Any direction other than DIRECTION_TOP places the box below the anchor, and so does
        // DIRECTION_TOP when there is too little room above it.
        if (direction == DIRECTION_TOP && loc[1] - h >= 0) {
            y = loc[1] - h;
        } else {
            y = loc[1] + anchor.getHeight();
        }
        showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y);
    }
}
