// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUITabSegment): a horizontal row of tabs (text
// and/or icon) with normal and selected colours, an indicator under the selected tab, and two-way
// syncing with a support ViewPager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends HorizontalScrollView {
    private final TabContainer container;
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Fixed default colours; QMUI instead takes its default normal and selected colours from theme
     * attributes.
     */
    private int normalColor = 0xFF666666;
    private int selectedColor = 0xFF333333;
    private boolean hasIndicator = true;
    private Drawable indicatorDrawable;
    private final int indicatorHeight;
    private int tabTextSize;
    private int selectedIndex = -1;
    /** Page scroll position reported by the pager, used to slide the indicator between tabs. */
    private int scrollPosition = -1;
    private float scrollOffset;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private boolean useAdapterTitle;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrollPosition = position;
            scrollOffset = positionOffset;
            container.invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollPosition = -1;
                container.invalidate();
            }
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            setPagerAdapter(newAdapter);
        }
    };

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (useAdapterTitle) {
                populateFromAdapter();
            }
        }
    };

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = Math.max(1, (int) (2 * density + 0.5f));
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        container = new TabContainer(context);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        container.addView(createTabView(tab, tabs.size() - 1), tabLayoutParams());
        refreshTabViews();
        return this;
    }

    /** Rebuilds the tab views from the tabs added so far. */
    public void notifyDataChanged() {
        container.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            container.addView(createTabView(tabs.get(i), i), tabLayoutParams());
        }
        if (selectedIndex >= tabs.size()) {
            selectedIndex = -1;
        }
        if (selectedIndex < 0 && viewPager != null && viewPager.getCurrentItem() < tabs.size()) {
            selectedIndex = viewPager.getCurrentItem();
        }
        refreshTabViews();
    }

    /** Removes every tab. */
    public void reset() {
        tabs.clear();
        container.removeAllViews();
        selectedIndex = -1;
        container.invalidate();
    }

    /**
     * QMUI also notifies listeners added with addOnTabSelectedListener when the selection changes;
     * this stub has no such listeners, so a selection shows only in the tab views and the pager.
     */
    public void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        if (changed) {
            refreshTabViews();
            scrollToTab(index);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index
                && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        refreshTabViews();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        refreshTabViews();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        container.invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
        container.invalidate();
    }

    /** Text size in pixels. */
    public void setTabTextSize(int px) {
        tabTextSize = px;
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TabView) container.getChildAt(i)).text.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    /**
     * Ties the tabs to the pager: tapping a tab pages there, paging selects the tab. With
     * useAdapterTitle the tabs are made from the adapter's page titles (and remade when it
     * changes); otherwise the caller adds them.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        this.useAdapterTitle = useAdapterTitle;
        viewPager = pager;
        if (pager == null) {
            setPagerAdapter(null);
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        pager.addOnAdapterChangeListener(adapterChangeListener);
        setPagerAdapter(pager.getAdapter());
        if (pager.getCurrentItem() < tabs.size()) {
            selectTab(pager.getCurrentItem());
        }
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
            if (useAdapterTitle) {
                populateFromAdapter();
            }
        }
    }

    private void populateFromAdapter() {
        int keep = selectedIndex;
        tabs.clear();
        selectedIndex = -1;
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                tabs.add(new Tab(null, null, pagerAdapter.getPageTitle(i), true, true));
            }
        }
        notifyDataChanged();
        int current = viewPager != null ? viewPager.getCurrentItem() : keep;
        selectTab(current >= 0 ? current : 0);
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
    }

    private TabView createTabView(Tab tab, final int index) {
        TabView view = new TabView(getContext(), tab);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        return view;
    }

    private void refreshTabViews() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TabView) container.getChildAt(i)).bind(i == selectedIndex);
        }
        container.invalidate();
    }

    private void scrollToTab(final int index) {
        post(new Runnable() {
            @Override
            public void run() {
                if (index >= container.getChildCount()) {
                    return;
                }
                View child = container.getChildAt(index);
                smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
            }
        });
    }

    /** One tab: an optional icon followed by optional text, centred. */
    private class TabView extends LinearLayout {
        final Tab tab;
        final ImageView icon;
        final TextView text;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
            setPadding(pad, 0, pad, 0);
            icon = new ImageView(context);
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            text = new TextView(context);
            text.setSingleLine(true);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            text.setText(tab.text);
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            text.setVisibility(tab.text == null || tab.text.length() == 0 ? GONE : VISIBLE);
            bind(false);
        }

        void bind(boolean selected) {
            setSelected(selected);
            int color = selected && tab.changeColorWhenSelected ? selectedColor : normalColor;
            text.setTextColor(color);
            Drawable d = selected && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
            if (d != null && tab.dynamicChangeIconColor) {
                d = d.mutate();
                d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            icon.setImageDrawable(d);
            icon.setVisibility(d == null ? GONE : VISIBLE);
        }

        /** Left edge of the icon or text, relative to the container. */
        int contentLeft() {
            View first = icon.getVisibility() == VISIBLE ? icon : text;
            return getLeft() + (first.getVisibility() == VISIBLE ? first.getLeft() : getPaddingLeft());
        }

        int contentRight() {
            View last = text.getVisibility() == VISIBLE ? text : icon;
            return getLeft() + (last.getVisibility() == VISIBLE ? last.getRight() : getWidth() - getPaddingRight());
        }
    }

    /** Holds the tab views and draws the indicator under the selected one. */
    private class TabContainer extends LinearLayout {
        private final Paint paint = new Paint();

        TabContainer(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (!hasIndicator || selectedIndex < 0 || selectedIndex >= getChildCount()) {
                return;
            }
            int from = scrollPosition >= 0 && scrollPosition < getChildCount() ? scrollPosition : selectedIndex;
            TabView a = (TabView) getChildAt(from);
            int left = a.contentLeft();
            int right = a.contentRight();
            if (scrollPosition >= 0 && from + 1 < getChildCount() && scrollOffset > 0f) {
                TabView b = (TabView) getChildAt(from + 1);
                left += (int) ((b.contentLeft() - left) * scrollOffset);
                right += (int) ((b.contentRight() - right) * scrollOffset);
            }
            if (indicatorDrawable != null) {
                int h = indicatorDrawable.getIntrinsicHeight() > 0 ? indicatorDrawable.getIntrinsicHeight() : indicatorHeight;
                indicatorDrawable.setBounds(left, getHeight() - h, right, getHeight());
                indicatorDrawable.draw(canvas);
            } else {
                paint.setColor(selectedColor);
                // The indicator is always drawn along the bottom edge; QMUI's setIndicatorPosition
                // option to draw it on top has no counterpart here.
                canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
            }
        }
    }

    /**
     * Unlike QMUI's Tab, this one has only the five-argument constructor and getText, with no
     * single-text constructor, per-tab text colours or sign count badge.
     */
    public static class Tab {
        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private final CharSequence text;
        private final boolean dynamicChangeIconColor;
        private final boolean changeColorWhenSelected;

        /**
         * @param normalIcon             icon when not selected (may be null)
         * @param selectedIcon           icon when selected (null: the normal icon)
         * @param text                   title (may be null for an icon-only tab)
         * @param dynamicChangeIconColor tint the icon with the normal/selected colour
         * @param changeColorWhenSelected use the selected colour while selected
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text,
                   boolean dynamicChangeIconColor, boolean changeColorWhenSelected) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
            this.dynamicChangeIconColor = dynamicChangeIconColor;
            this.changeColorWhenSelected = changeColorWhenSelected;
        }

        public CharSequence getText() {
            return text;
        }
    }
}
