package com.torvavex.douyin.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A window of text lines that drifts upward without stopping, like a news ticker. The lines are laid
 * out twice one after the other, so when the first copy has scrolled out the view jumps back to the
 * start and the movement looks endless. Scrolling runs only while the view is attached.
 */
public class SmoothScrollLayout extends FrameLayout {

    /**
     * One pixel every this many milliseconds.
     */
    private static final long STEP_DELAY = 30;

    private LinearLayout content;
    private List<String> data = new ArrayList<>();
    private int offset;
    private boolean attached;

    /**
     * One step of the loop: move up one pixel, wrap at one copy's height, and post itself again
     * while attached.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // The lines are laid out twice, so half the content height is the height of one copy.
            // Nothing moves unless one copy is taller than the window.
            int half = content.getHeight() / 2;
            if (half > getHeight()) {
                offset++;
                // At offset == half the second copy sits exactly where the first began, so jumping
                // back to 0 looks unbroken. Example: one copy 300 px tall, window 100 px: offset
                // runs 0..299, about 9 s per cycle at 30 ms per pixel.
                if (offset >= half) {
                    offset = 0;
                }
                content.setTranslationY(-offset);
            }
            // Re-posting only while attached is what ends the loop after detach.
            if (attached) {
                postDelayed(this, STEP_DELAY);
            }
        }
    };

    public SmoothScrollLayout(Context context) {
        this(context, null);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces the lines and starts again from the top.
     */
    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : new ArrayList<>(data);
        content.removeAllViews();
        // Two copies are required for the wrap in scrollTask to look seamless.
        for (int copy = 0; copy < 2; copy++) {
            for (String line : this.data) {
                content.addView(createLine(line));
            }
        }
        offset = 0;
        content.setTranslationY(0);
    }

    private TextView createLine(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        tv.setSingleLine();
        return tv;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Clear any pending run first so a repeated attach never leaves two loops running at
        // double speed.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, STEP_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
