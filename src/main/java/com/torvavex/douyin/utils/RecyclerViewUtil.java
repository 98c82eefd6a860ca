/*
 * Turns touches on a RecyclerView into item tap, item long-press and left-swipe callbacks. The
 * constructor builds a GestureDetector and registers an item touch listener that feeds it every
 * intercepted event. The detector's handlers find the child under the touch and report its layout
 * position to whichever listener is set. Each handler reads its listener field when the gesture
 * fires, so listeners can be set or replaced after construction. A separate static helper changes
 * the list's fling speed limit by reflection.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

/**
 * 为 RecyclerView 提供条目单击、长按和左滑的监听
 */

public class RecyclerViewUtil {

    private RecyclerView mRecyclerView = null;
    private GestureDetector mGestureDetector = null;
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemLongClickListener mOnItemLongClickListener = null;
    private OnLeftTouchClickListener onLeftTouchClickListener = null;
    /**
     * These thresholds are in pixels. A fling counts as horizontal only if its vertical travel
     * stays within 60 and its horizontal travel exceeds 100. A minimum velocity of 0 accepts any
     * non-zero horizontal speed.
     */
    private static final int FLING_MIN_DISTANCE = 100;
    private static final int FLING_MIN_VELOCITY = 0;
    private static final int Y_FLING_MIN_DISTANCE = 60;
    private RecyclerView.SimpleOnItemTouchListener mSimpleOnItemTouchListener;

    public RecyclerViewUtil(final Context context, RecyclerView recyclerView) {
        this.context = context;
        mRecyclerView = recyclerView;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {       //通过这个监听器我们监听单击事件

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (mOnItemLongClickListener != null) {
                    View view = mRecyclerView.findChildViewUnder(e.getX(), e.getY());   //我们的手指点击在哪个子控件上
                    // A press on empty space between items finds no child and is dropped.
                    if (view != null) {
                        int position = mRecyclerView.getChildLayoutPosition(view);      //点击子控件RecyclerView元素的位置
                        mOnItemLongClickListener.onItemLongClick(position, view);
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {      //手指弹起后监听单击事件
                if (mOnItemClickListener != null) {
                    View view = mRecyclerView.findChildViewUnder(e.getX(), e.getY());   //我们的手指点击在哪个子控件上
                    if (view != null) {
                        int position = mRecyclerView.getChildLayoutPosition(view);      //点击子控件RecyclerView元素的位置
                        mOnItemClickListener.onItemClick(position, view);
                        // Returning true makes the touch listener intercept the event, so this
                        // helper consumes the tap. With no listener or no child under the finger,
                        // the super result lets the tap through.
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // For example, a fling from (300, 200) to (150, 215) gives xDiffLeft 150 and
                // vertical travel 15, so it fires the left callback. The same fling ending at y
                // 280 travels 80 vertically and is ignored.
                float xDiffLeft = e1.getX() - e2.getX();
                float xDiffRight = e2.getX() - e1.getX();

                float yDiffUp = e1.getY() - e2.getY();
                float yDiffDown = e2.getY() - e1.getY();

                Log.e("onTouchEvent", yDiffUp + "=" + yDiffDown);

                //上下滑不处理
                if (yDiffUp > Y_FLING_MIN_DISTANCE || yDiffDown > Y_FLING_MIN_DISTANCE) {
                    Log.e("onTouchEvent", "return");
                    return false;
                }

                if (xDiffLeft > FLING_MIN_DISTANCE//向左滑的方法
                        && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                    if (onLeftTouchClickListener != null) {
                        onLeftTouchClickListener.onLeftTouchClick();
                    }
                    Log.e("onTouchEvent", "向z滑");
                } else if (xDiffRight > FLING_MIN_DISTANCE//向右滑的方法
                        && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                    Log.e("onTouchEvent", "向右滑");
                }

                // Fling handling never reports the event as consumed, so it does not cause
                // interception; a right swipe is only logged.
                return false;
            }
        });

        mSimpleOnItemTouchListener = new RecyclerView.SimpleOnItemTouchListener() {   //在 RecyclerView 中提供的 OnItemTouchListener匿名实现类中，我们拦截Touch事件
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The detector has to see each event to follow the gesture. It returns true only
                // when a handler reports the event as handled, which among the handlers here is
                // the single tap on a child with a listener set.
                if (mGestureDetector.onTouchEvent(e)) return true;
                else return false;
            }
        };

        mRecyclerView.addOnItemTouchListener(mSimpleOnItemTouchListener);          //讲OnItemTouchListener加入到RecyclerView中
    }

    public void setOnItemClickListener(OnItemClickListener listener) {                    //暴露接口给外界，并提供设置监听器方法
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {            //暴露接口给外界，并提供设置监听器方法
        mOnItemLongClickListener = listener;
    }

    public void setOnLeftTouchClickListener(OnLeftTouchClickListener onLeftTouchClickListener) {
        this.onLeftTouchClickListener = onLeftTouchClickListener;
    }

    public interface OnItemClickListener {       //收拾函数接口
        void onItemClick(int postion, View view);
    }

    public interface OnItemLongClickListener {   //收拾函数接口
        void onItemLongClick(int postion, View view);
    }

    public interface OnLeftTouchClickListener {   //收拾函数接口
        void onLeftTouchClick();
    }

    /**
     * Overwrites RecyclerView's private mMaxFlingVelocity, so later flings are capped at the given
     * value. Any reflection failure is printed and the limit stays as it was.
     */
    public static void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
