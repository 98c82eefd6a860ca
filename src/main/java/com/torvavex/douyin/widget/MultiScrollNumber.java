/*
 * setNumber formats the value, keeps one TextView cell per character, and compares the new text
 * with the last shown text position by position; only digit cells whose character differs get the
 * slide-up animation. When the character count changes, all cells are rebuilt and shown is
 * cleared, so every digit rolls in again.
 */
package com.torvavex.douyin.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * A number shown as a row of characters where each digit that changes rolls in from below, like an
 * odometer. Values are shown with two decimals, e.g. 1234.5 as "1234.50".
 */
public class MultiScrollNumber extends LinearLayout {

    private static final long ROLL_DURATION = 300;

    private String shown = "";
    private float textSizeSp = 24;
    private int textColor = Color.parseColor("#FF5A5F");

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Clipping keeps a digit that sits below its cell hidden until it slides inside this
        // layout.
        setClipChildren(true);
    }

    public void setNumber(double number) {
        // Going through Double.toString avoids binary rounding noise, and ROUND_DOWN truncates
        // rather than rounds: 1234.567 becomes "1234.56", 0.1 becomes "0.10".
        String text = new BigDecimal(Double.toString(number)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        if (text.length() != getChildCount()) {
            removeAllViews();
            for (int i = 0; i < text.length(); i++) {
                addView(createCell());
            }
            shown = "";
        }
        for (int i = 0; i < text.length(); i++) {
            TextView cell = (TextView) getChildAt(i);
            String c = String.valueOf(text.charAt(i));
            // A position past the old text counts as changed; the decimal point is updated too but
            // never animates because of the digit check below.
            boolean changed = i >= shown.length() || shown.charAt(i) != text.charAt(i);
            cell.setText(c);
            if (changed && Character.isDigit(text.charAt(i))) {
                // The new digit starts one cell height lower and slides up into place.
                cell.setTranslationY(cell.getHeight() > 0 ? cell.getHeight() : textSizeSp * 2);
                cell.animate().translationY(0).setDuration(ROLL_DURATION)
                        .setInterpolator(new DecelerateInterpolator()).start();
            }
        }
        shown = text;
    }

    private TextView createCell() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tv.setTextColor(textColor);
        tv.setGravity(Gravity.CENTER);
        tv.setIncludeFontPadding(false);
        return tv;
    }
}
