package com.torvavex.douyin.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "send code" button: while it runs the button shows the seconds left and does
 * not react to taps; when it ends (or onFinish is called early) the button reads 重新获取 again.
 */
public class CountDownUtil extends CountDownTimer {

    private final TextView textView;

    public CountDownUtil(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setEnabled(false);
        // Rounds up, so 2,400 ms left shows "3s". The label never shows "0s" while ticking.
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    /**
     * Also stops the timer, so a caller can end the countdown early.
     */
    @Override
    public void onFinish() {
        // Stops pending ticks, so an early call is not followed by an onTick that disables the
        // button again.
        cancel();
        textView.setText("重新获取");
        textView.setClickable(true);
        textView.setEnabled(true);
    }
}
