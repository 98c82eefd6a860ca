/*
 * Uses one Handler on the main looper: the runnable calls the task and then reposts itself with
 * the current period while running is true. startRunnable and stopRunnable set that flag and clear
 * pending posts, so at most one chain is posted at a time.
 */
package com.torvavex.douyin.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Repeats a task on the main thread every setTime milliseconds until stopRunnable().
 */
public class BGTimedTaskManage {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long time = 1000;
    private BGTimeTaskRunnable timeTaskRunnable;
    private boolean running;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (timeTaskRunnable != null) {
                timeTaskRunnable.onRunTask();
            }
            // Checked again because the task itself may call stopRunnable. The period is read on
            // each round, so setTime takes effect from the next repost.
            if (running) {
                handler.postDelayed(this, time);
            }
        }
    };

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeTaskRunnable(BGTimeTaskRunnable timeTaskRunnable) {
        this.timeTaskRunnable = timeTaskRunnable;
    }

    /**
     * Starts (or restarts) the repetition; immediately runs the first task now rather than after
     * one period.
     */
    public void startRunnable(boolean immediately) {
        // Removing first keeps a restart from leaving two chains posting side by side.
        handler.removeCallbacks(runnable);
        running = true;
        if (immediately) {
            handler.post(runnable);
        } else {
            handler.postDelayed(runnable, time);
        }
    }

    public void stopRunnable() {
        running = false;
        handler.removeCallbacks(runnable);
    }

    public interface BGTimeTaskRunnable {
        void onRunTask();
    }
}
