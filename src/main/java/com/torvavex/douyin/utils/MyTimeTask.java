package com.torvavex.douyin.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a TimerTask at once and then every time seconds, on a timer thread, until stop().
 */
public class MyTimeTask {

    private final long periodMillis;
    private final TimerTask task;
    private Timer timer;

    public MyTimeTask(int time, TimerTask task) {
        // A period must be positive; 0 or less runs once a second.
        this.periodMillis = Math.max(1, time) * 1000L;
        this.task = task;
    }

    public void start() {
        // Calling start again while running does nothing.
        if (timer == null) {
            timer = new Timer();
            // A TimerTask can be scheduled only once. Wrapping the caller's task lets start work
            // again after stop.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    task.run();
                }
            }, 0, periodMillis);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            // Cleared so the next start creates a new Timer; a cancelled one cannot schedule
            // again.
            timer = null;
        }
    }
}
