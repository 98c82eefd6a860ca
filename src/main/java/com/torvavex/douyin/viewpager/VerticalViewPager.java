package com.torvavex.douyin.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video list's pager: a ViewPager that pages up and down, one full-screen video per page. It is
 * the open-source vertical ViewPager (fr.castorflex) under the app's own name, so layouts and code
 * refer to this class.
 */
public class VerticalViewPager extends fr.castorflex.android.verticalviewpager.VerticalViewPager {

    public VerticalViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
