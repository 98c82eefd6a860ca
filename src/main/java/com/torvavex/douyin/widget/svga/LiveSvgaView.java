/*
 * Shows queued live-room effects one after another as a centred column of an icon over a caption,
 * and keeps the whole view GONE whenever nothing is showing. addSvgaGiftMsg only queues;
 * startSvgaHandel sets running and starts a chain in which playNext polls one message, binds it,
 * scales the column in, schedules its fade-out, and posts itself again PLAY_TIME later. That
 * self-posting runnable on the main-looper handler is the only thing that moves the queue forward.
 * stopSvgaHandel breaks the chain by removing the pending post and emptying the queue.
 */
package com.torvavex.douyin.widget.svga;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.utils.GlideUtils;

import java.util.LinkedList;

/**
 * Full-screen effect of big gifts (is_animated 2) and of users arriving in a car (car_svga). The
 * effects are queued and played one at a time while the handler runs (startSvgaHandel until
 * stopSvgaHandel): each shows the gift icon or the car name with a line naming the sender,
 * scaled in and faded out over PLAY_TIME ms. No SVGA player is part of this build, so the .svga
 * file itself is not rendered.
 */
public class LiveSvgaView extends FrameLayout {
    /**
     * Each effect stays on screen for 3000 ms, and the next playNext runs exactly when its
     * fade-out ends.
     */
    private static final long PLAY_TIME = 3000;
    /**
     * Used both for the scale-in duration and for the fade-out duration.
     */
    private static final long FADE_TIME = 400;

    /**
     * FIFO queue. Messages added while not running wait here until startSvgaHandel, and
     * stopSvgaHandel discards them.
     */
    private final LinkedList<ICustomMsg> queue = new LinkedList<>();
    /**
     * Bound to the main looper so that playNextRunnable touches the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The animations target this column, so the icon and the caption scale and fade together.
     */
    private LinearLayout content;
    private ImageView ivEffect;
    private TextView tvEffect;
    /**
     * Set between startSvgaHandel and stopSvgaHandel; playNext polls the queue only while it is
     * true.
     */
    private boolean running;
    /**
     * True while an effect is showing and its playNextRunnable is pending. It keeps addSvgaGiftMsg
     * and startSvgaHandel from starting a second chain alongside the first.
     */
    private boolean playing;

    public LiveSvgaView(Context context) {
        super(context);
        init(context);
    }

    public LiveSvgaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveSvgaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the tree in code: a 160 dp square icon above a white 15 sp shadowed caption, with the
     * column centred in the frame.
     */
    private void init(Context context) {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        ivEffect = new ImageView(context);
        ivEffect.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // For example, at a density of 2.0 this gives 320 px.
        int size = dp(160);
        content.addView(ivEffect, new LinearLayout.LayoutParams(size, size));
        tvEffect = new TextView(context);
        tvEffect.setTextColor(Color.WHITE);
        tvEffect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvEffect.setShadowLayer(4, 0, 0, Color.BLACK);
        tvEffect.setGravity(Gravity.CENTER);
        content.addView(tvEffect, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(content, params);
        setVisibility(View.GONE);
    }

    /**
     * Queues a gift (CustomLiveGiftMsg) or car entry (CustomLiveMsg) effect.
     */
    public void addSvgaGiftMsg(ICustomMsg msg) {
        if (msg == null) {
            return;
        }
        queue.add(msg);
        // If the handler is running but idle, the new message plays at once. If an effect is
        // showing, the pending runnable will pick this message up. If the handler is not running,
        // the message waits in the queue.
        if (running && !playing) {
            playNext();
        }
    }

    public void startSvgaHandel() {
        // This must be set before playNext, which returns without polling when running is false.
        // An empty queue just leaves the view hidden with playing false.
        running = true;
        if (!playing) {
            playNext();
        }
    }

    /**
     * Stops playing and drops the queued effects.
     */
    public void stopSvgaHandel() {
        running = false;
        playing = false;
        // Clearing playing and removing the single runnable lets a later startSvgaHandel begin a
        // fresh chain.
        handler.removeCallbacks(playNextRunnable);
        queue.clear();
        setVisibility(View.GONE);
    }

    private void playNext() {
        // When running is false the queue is not touched; the chain simply ends and the view
        // hides.
        ICustomMsg msg = running ? queue.poll() : null;
        if (msg == null) {
            playing = false;
            setVisibility(View.GONE);
            return;
        }
        // Set before the delayed post, so messages that arrive during this effect are only queued.
        playing = true;
        bind(msg);
        setVisibility(View.VISIBLE);
        // The previous effect's fade left alpha at 0, so it is reset before showing the next one.
        content.setAlpha(1f);
        AnimatorSet show = new AnimatorSet();
        show.playTogether(ObjectAnimator.ofFloat(content, "scaleX", 0.3f, 1f),
                ObjectAnimator.ofFloat(content, "scaleY", 0.3f, 1f));
        show.setDuration(FADE_TIME);
        show.start();
        ObjectAnimator hide = ObjectAnimator.ofFloat(content, "alpha", 1f, 0f);
        // 3000 - 400 = 2600 ms delay, so the fade runs from 2600 ms to 3000 ms, finishing when the
        // next playNext fires.
        hide.setStartDelay(PLAY_TIME - FADE_TIME);
        hide.setDuration(FADE_TIME);
        hide.start();
        handler.postDelayed(playNextRunnable, PLAY_TIME);
    }

    /**
     * A single shared instance, so handler.removeCallbacks in stopSvgaHandel can cancel the
     * pending step.
     */
    private final Runnable playNextRunnable = new Runnable() {
        @Override
        public void run() {
            playNext();
        }
    };

    private void bind(ICustomMsg msg) {
        // Falls back to an empty nickname when the sender or its nickname is null.
        String nickname = msg.getSender() != null && msg.getSender().getNickname() != null ? msg.getSender().getNickname() : "";
        // A gift message with null info does not take this branch; it falls through to the generic
        // text below.
        if (msg instanceof CustomLiveGiftMsg && ((CustomLiveGiftMsg) msg).getInfo() != null) {
            CustomLiveGiftMsg gift = (CustomLiveGiftMsg) msg;
            ivEffect.setVisibility(View.VISIBLE);
            GlideUtils.loadNetImgToView(gift.getInfo().getIcon(), ivEffect);
            String giftName = TextUtils.isEmpty(gift.getInfo().getDesc()) ? "" : gift.getInfo().getDesc();
            tvEffect.setText(nickname + " 送出 " + giftName);
        } else if (msg instanceof CustomLiveMsg && ((CustomLiveMsg) msg).getInfo() != null) {
            CustomLiveMsg.InfoModel info = ((CustomLiveMsg) msg).getInfo();
            ivEffect.setVisibility(View.GONE);
            // An empty car name is replaced by a fixed label, so the caption still reads as a full
            // sentence.
            String carName = TextUtils.isEmpty(info.getCar_name()) ? "座驾" : info.getCar_name();
            tvEffect.setText(nickname + " 驾驶 " + carName + " 进入直播间");
        } else {
            // Any other message type, or a gift or car message without info, shows only its own
            // text with the icon hidden.
            ivEffect.setVisibility(View.GONE);
            tvEffect.setText(msg.getText() != null ? msg.getText() : "");
        }
    }

    private int dp(float value) {
        // Converts dp to px, truncated to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
