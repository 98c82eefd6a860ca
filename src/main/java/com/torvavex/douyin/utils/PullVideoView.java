/*
 * A floating view added straight to the WindowManager as a 200 by 300 application window, which
 * the user can drag across the screen and which snaps to the left or right edge when released. A
 * touch that never moves past a density-based threshold counts as a tap and goes to onPullClick;
 * the shutdown button goes to onShutDown. The view is hidden right after being added, so callers
 * must call show; destory hides it and removes it from the window manager. Drag positions are raw
 * screen coordinates minus where the finger first touched inside the view, and the pixel size from
 * dpi() sets both the drag threshold and the right-edge margin.
 */
package com.torvavex.douyin.utils;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvavex.douyin.R;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PullVideoView extends RelativeLayout {

    /**
     * Edge codes for updateViewPosition(int); autoView passes only LEFT or RIGHT.
     */
    private static final int RIGHT = 1;
    private static final int LEFT = 0;
    private static final int TOP = 3;
    private static final int BUTTOM = 4;

    private WindowManager wm;
    private WindowManager.LayoutParams wmParams;

    private int screenWidth;
    private int screenHeight;

    /**
     * Last raw screen coordinates of the touch, updated on every event and read by
     * updateViewPosition().
     */
    private float x;
    private float y;

    /**
     * Touch point inside the view at ACTION_DOWN, subtracted during drags so the window keeps the
     * same offset under the finger.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * True once a drag has begun; on ACTION_UP it decides between snapping to an edge and
     * reporting a click.
     */
    private boolean isScroll;

    private LinearLayout linearLayout;

    /**
     * Not a density but a pixel size from dpi(), e.g. 96 on an xhigh screen, used for the drag
     * threshold (dpi / 3) and the right-edge margin.
     */
    private int dpi;

    private OnItemClickListener onItemClickListener;
    private String videoPath;


    private TXLivePlayer mLivePlayer;//直播组件对象
    private TXCloudVideoView txCloudVideoView;//视频播放组件

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The context must be an Activity because its getWindowManager supplies the display metrics.
     */
    public PullVideoView(Activity context, String videoPath) {
        super(context);
        this.videoPath=videoPath;

        LayoutInflater.from(context).inflate(R.layout.video_pull_view, this);

        findViewById(R.id.iv_shutdown).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before the close button is tapped.
                onItemClickListener.onShutDown();

            }
        });

        //获取WindowManager
        wm = (WindowManager) context
                .getSystemService("window");
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // DisplayMetrics is read only to pick the size bucket; the screen width and height below
        // are pixels of the default display.
        dpi = dpi(dm.densityDpi);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();

        //设置LayoutParams(全局变量）相关参数
        wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // FLAG_NOT_FOCUSABLE keeps key input focus away from this window.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.width = 200;
        wmParams.height = 300;
        // Vertically centered: with a screen height of 1920 and dpi 96, y = (1920 - 96) >> 1 =
        // 912.
        wmParams.y=(screenHeight-dpi)>>1;
        // x equals the full screen width, placing the window at the right side.
        wmParams.x=screenWidth;

        wm.addView(this, wmParams);

        // Added to the window manager but hidden, so show must be called for it to appear.
        hide();
    }

    public void show() {
        // isShown also requires attached, visible ancestors; when already shown, nothing changes.
        if (isShown()){
            return;
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void destory() {
        hide();
        // Removes the window synchronously; after this the view cannot be shown again without
        // being re-added.
        wm.removeViewImmediate(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        x = event.getRawX();
        y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                if(isScroll) {
                    updateViewPosition();
                } else  {
                    // A move counts as a drag only past dpi / 3 pixels on either axis, e.g. 96 / 3
                    // = 32; smaller jitter leaves the touch a tap.
                    if (Math.abs(mTouchStartX - event.getX()) > dpi / 3 ||
                            Math.abs(mTouchStartY - event.getY()) > dpi / 3) {
                        updateViewPosition();
                    } else {
                        break;
                    }
                }
                // Once set, later moves skip the threshold check and follow the finger directly.
                isScroll = true;
                break;
            case MotionEvent.ACTION_UP:
                if (isScroll) {
                    autoView();
                } else {
                    // A tap needs a listener set beforehand.
                    onItemClickListener.onPullClick();
                }
                isScroll = false;
                // Resets drag state so the next gesture starts fresh.
                mTouchStartX = mTouchStartY = 0;
                break;
        }
        // Consuming every event keeps the rest of the gesture arriving at this view.
        return true;
    }

    private void autoView() {
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        // Tests whether the view's center lies left of the screen center: with screen 1080 and
        // width 200 the bound is 440, so a left edge at 400 snaps left.
        if (location[0] < screenWidth / 2 - this.getWidth() / 2) {
            updateViewPosition(LEFT);
        } else {
            updateViewPosition(RIGHT);
        }
    }

    private void updateViewPosition(int position) {
        switch (position) {
            case LEFT:
                wmParams.x = 0;
                break;
            case RIGHT:
                // The right margin uses dpi rather than the view width: 1080 - 96 = 984.
                wmParams.x = screenWidth - dpi;
                break;
            case TOP:
                wmParams.y = 0;
                break;
            case BUTTOM:
                wmParams.y = screenHeight - dpi;
                break;
        }
        wm.updateViewLayout(this, wmParams);
    }

    private void updateViewPosition() {
        wmParams.x = (int) (x - mTouchStartX);//设置新的偏移量
        // Shifts the window up by a twentyfifth of the screen height, e.g. 1920 / 25 = 76 pixels.
        wmParams.y = (int) (y - mTouchStartY - screenHeight / 25);
        wm.updateViewLayout(this, wmParams);
    }

    /**
     * Maps the density bucket to a pixel size: up to low 36, medium 48, high 72, xhigh 96,
     * anything denser 108.
     */
    private int dpi(int dpi) {
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return 36;
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return 48;
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return 72;
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return 96;
        }
        return 108;
    }

    /**
     * Callbacks for a tap on the floating window and for its close button.
     */
    public interface OnItemClickListener{
        /**
         * 缩小
         */
        void onPullClick();
        /**
         * 关闭
         */
        void onShutDown();
    }
}
