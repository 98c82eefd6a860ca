package com.torvavex.douyin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change to a listener, e.g. to fade a title bar in
 * as the page scrolls.
 */
public class ObservableScrollView extends ScrollView {

    private OnObservableScrollViewListener onObservableScrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept; setting another replaces it, and null removes it.
     */
    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        this.onObservableScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onObservableScrollViewListener != null) {
            // Called after super, so the new position is already in effect. It fires for flings
            // and programmatic scrolls too.
            onObservableScrollViewListener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    public interface OnObservableScrollViewListener {
        /**
         * New and old scroll positions, in px.
         */
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }
}
