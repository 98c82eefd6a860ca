/*
 * Turns incoming entry messages into a banner that shows one at a time. addMsgViewerJoin queues a
 * message and starts showNext only when nothing is showing. Each showNext takes the head, slides
 * it in and schedules itself again after SHOW_TIME through showNextRunnable, so the queue drains
 * by rescheduling until poll returns null. The showing flag keeps a second chain from starting,
 * and detaching cancels the pending step and resets the state.
 */
package com.torvavex.douyin.ui.liveview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.bean.custom.CustomLiveMsg;

import java.util.LinkedList;

/**
 * Banner announcing that a guard entered the room. Entries are queued and shown one after the
 * other, each sliding in from the left and staying for SHOW_TIME ms; the view is hidden while
 * the queue is empty.
 */
public class RoomViewerJoinRoomView extends LinearLayout {
    /**
     * Counted from the start of the slide, so the 400 ms slide is part of each entry's 2500 ms.
     */
    private static final long SHOW_TIME = 2500;
    private static final long SLIDE_TIME = 400;

    /**
     * Pending messages, oldest first.
     */
    private final LinkedList<CustomLiveMsg> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView tvJoin;
    /**
     * True from the first showNext until the queue runs dry, so addMsgViewerJoin never starts a
     * second overlapping chain.
     */
    private boolean showing;

    public RoomViewerJoinRoomView(Context context) {
        super(context);
        init(context);
    }

    public RoomViewerJoinRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoomViewerJoinRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvJoin = new TextView(context);
        tvJoin.setTextColor(Color.WHITE);
        tvJoin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvJoin.setSingleLine(true);
        tvJoin.setEllipsize(TextUtils.TruncateAt.END);
        int padH = dp(12);
        int padV = dp(4);
        tvJoin.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99FF6A3D"));
        background.setCornerRadius(dp(14));
        tvJoin.setBackground(background);
        addView(tvJoin, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Hidden until the first message arrives.
        setVisibility(View.GONE);
    }

    /**
     * Queues the entry of msg's sender (a guard, possibly arriving in a car).
     */
    public void addMsgViewerJoin(CustomLiveMsg msg) {
        if (msg == null) {
            return;
        }
        queue.add(msg);
        if (!showing) {
            showNext();
        }
    }

    private void showNext() {
        // poll returns null on an empty queue, which ends the chain and hides the banner.
        final CustomLiveMsg msg = queue.poll();
        if (msg == null) {
            showing = false;
            setVisibility(View.GONE);
            return;
        }
        showing = true;
        tvJoin.setText(getJoinText(msg));
        setVisibility(View.VISIBLE);
        // Before the first layout getWidth is 0, so the screen width is used instead; either way
        // the text starts fully off to the left.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator.ofFloat(tvJoin, "translationX", -width, 0).setDuration(SLIDE_TIME).start();
        // Using the same runnable object lets onDetachedFromWindow cancel this step.
        handler.postDelayed(showNextRunnable, SHOW_TIME);
    }

    private final Runnable showNextRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    /**
     * Example: a guard A arriving in car B gives "守护 A 驾驶B 进入了直播间". Without info, only the
     * nickname and the ending remain, and a missing nickname becomes empty.
     */
    static String getJoinText(CustomLiveMsg msg) {
        String nickname = msg.getSender() != null ? msg.getSender().getNickname() : null;
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        }
        StringBuilder text = new StringBuilder();
        if (msg.getInfo() != null && msg.getInfo().getIs_guard() == 1) {
            text.append("守护 ");
        }
        text.append(nickname);
        if (msg.getInfo() != null && !TextUtils.isEmpty(msg.getInfo().getCar_name())) {
            text.append(" 驾驶").append(msg.getInfo().getCar_name());
        }
        text.append(" 进入了直播间");
        return text.toString();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending step and drops the queue so nothing runs after the view leaves the
        // window; a later message starts again from an empty state.
        handler.removeCallbacks(showNextRunnable);
        queue.clear();
        showing = false;
    }
}
