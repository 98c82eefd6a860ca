/*
 * A ScrollView subclass that passes each scroll change to one registered listener, giving it the
 * previous and the new vertical offset.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

//重写ScrollView类
public class MyScrollView extends ScrollView {
    private OnScrollistener onScrollistener;

    public OnScrollistener getOnScrollistener() {
        return onScrollistener;
    }

    public void setOnScrollistener(OnScrollistener onScrollistener) {
        this.onScrollistener = onScrollistener;
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        // The listener runs before the superclass handler and gets the old top offset first, then
        // the new one; a listener has to be set before the view first scrolls.
        onScrollistener.onScroll(oldt, t);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    //自定义自己的监听事件
    public interface OnScrollistener {

        /**
         * lastscroll is the previous vertical scroll offset and scroll the current one, both in
         * pixels.
         */
        void onScroll(int lastscroll, int scroll);
    }

}
