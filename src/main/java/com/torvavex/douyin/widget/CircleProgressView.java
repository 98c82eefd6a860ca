/*
 * Draws a countdown ring: showAnimation drives a ValueAnimator whose updates write progress and
 * invalidate, and onDraw turns that progress into a clockwise arc from the top, over a translucent
 * disc with the label centred. Only one animator is kept; starting a new run or detaching from the
 * window cancels the running one, so a removed view is not left being redrawn by old updates.
 */
package com.torvavex.douyin.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round "skip" button of the splash screen: a label in a dark disc, with a ring around it that runs
 * down from one progress value to another over a number of seconds (the ad's countdown).
 */
public class CircleProgressView extends View {

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();

    private String labelText = "";
    /**
     * Current progress in percent, 0..100.
     */
    private float progress = 100;
    private float ringWidth;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 2dp stroke width in pixels, reused in onDraw to pull the ring's radius in so the
        // stroke stays inside the disc.
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        discPaint.setColor(Color.parseColor("#80000000"));
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        // Round caps give both ends of the partial arc rounded tips.
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText == null ? "" : labelText;
        invalidate();
    }

    /**
     * Runs the ring from start to end (percent) in seconds, e.g. (100, 0, 6) empties it in 6 s.
     */
    public void showAnimation(int start, int end, int seconds) {
        // Cancel the previous run first, or two animators would both write progress and the ring
        // would jump between their values.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(start, end);
        // Negative seconds are clamped to a zero duration rather than passed on.
        animator.setDuration(Math.max(0, seconds) * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat makes every animated value a Float, so this cast holds.
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shorter side sets the disc size, so on a non-square view the circle stays round and
        // centred.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2f, discPaint);
        float r = size / 2f - ringWidth;
        ringRect.set(cx - r, cy - r, cx + r, cy + r);
        // -90 degrees starts the arc at twelve o'clock; the sweep is progress as a share of 360,
        // e.g. progress 25 sweeps 90 degrees to three o'clock, and progress 0 sweeps nothing.
        canvas.drawArc(ringRect, -90, 360 * progress / 100f, false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean from cy centres the
        // glyphs vertically, e.g. ascent -11 and descent 3 put the baseline at cy + 4.
        canvas.drawText(labelText, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
