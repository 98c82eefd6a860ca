package com.torvavex.douyin.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Underline indicator in the app's newer style: a line with round ends under the selected title.
 * While the pager scrolls, the leading end runs ahead in the first half of the move and the trailing
 * end catches up in the second half, so the line stretches and shrinks between tabs. Width by mode:
 * MODE_MATCH_EDGE the whole title, MODE_WRAP_CONTENT the title's text, MODE_EXACTLY a fixed width
 * centered on the title.
 */
public class LinePagerNewStylrIndicator extends LinePagerIndicator {

    public LinePagerNewStylrIndicator(Context context) {
        super(context);
    }

    /**
     * The leading end moves in the first half of the scroll.
     */
    @Override
    protected float leadingFraction(float fraction) {
        // For example, at fraction 0.25 the leading end is 0.5 of the way and the trailing end 0.
        // At 0.75 they are 1 and 0.5.
        return Math.min(1f, fraction * 2f);
    }

    /**
     * The trailing end moves in the second half of the scroll.
     */
    @Override
    protected float trailingFraction(float fraction) {
        return Math.max(0f, fraction * 2f - 1f);
    }

    @Override
    protected void drawLine(Canvas canvas, RectF rect, Paint paint) {
        // A radius of half the height gives semicircular ends.
        float round = rect.height() / 2;
        canvas.drawRoundRect(rect, round, round, paint);
    }
}
