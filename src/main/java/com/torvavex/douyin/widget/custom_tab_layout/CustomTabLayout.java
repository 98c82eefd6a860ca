package com.torvavex.douyin.widget.custom_tab_layout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The app's tab strip for the profile and list pagers. It has the support TabLayout's API and
 * behaviour (newTab/addTab with custom views, setupWithViewPager, OnTabSelectedListener), so its
 * Tab and OnTabSelectedListener are TabLayout's own types.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation calls; the others only pass their arguments
     * through.
     */
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
