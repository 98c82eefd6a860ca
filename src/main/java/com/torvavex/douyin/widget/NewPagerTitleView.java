package com.torvavex.douyin.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab title of the live home page: the color blends between pages like ColorTransitionPagerTitleView,
 * and the selected title is also drawn bold.
 */
public class NewPagerTitleView extends ColorTransitionPagerTitleView {

    public NewPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // super still handles the colour blend. Bold glyphs are wider, so a title's width changes
        // as selection moves.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
