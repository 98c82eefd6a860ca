/*
 * Counts two independent runs of unpaused seconds, one to 180 and one to 300, and when a count is
 * reached sends the matching request with the current user's token, then starts again from zero.
 * Each counter owns a java.util.Timer and TimerTask. Start creates and schedules them, or only
 * clears the pause flag if both already exist. Pause sets a flag the task polls, and stop cancels
 * both and zeroes the count, which callers and the timer thread both touch.
 */
package com.torvavex.douyin.utils;

import com.torvavex.douyin.api.CuckooApiUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

public class SheepCountDownManager {

    /**
     * Created lazily; getInstance checks it outside and again inside the class lock, so only the
     * first callers take the lock.
     */
    private static SheepCountDownManager sInstance;
    private Timer videoTimer;
    private TimerTask videoTimerTask;
    private int videoCount = 0;
    private boolean isVideoPause = false;

    private Timer goodTimer;
    private TimerTask goodTimerTask;
    private int goodCount = 0;
    private boolean isGoodPause = false;

    /**
     * The 1 ms period is fixed-delay, so the real pace comes from the one-second sleep inside each
     * run: about one count per second.
     */
    private int delay = 0;
    private int period = 1;

    public static SheepCountDownManager getInstance() {
        if (sInstance == null) {
            synchronized (SheepCountDownManager.class) {
                if (sInstance == null) {
                    sInstance = new SheepCountDownManager();
                }
            }
        }
        return sInstance;
    }

    public void startVideoTimer() {
        // Both objects present means a task is already scheduled, so a restart only lifts the
        // pause; scheduling the same TimerTask twice would throw IllegalStateException.
        if (videoTimer == null || videoTimerTask == null) {
            isVideoPause = false;
        } else {
            LogUtils.i("....... SheepCountDownManager startVideoTimer  restart");
            isVideoPause = false;
            return;
        }

        if (videoTimer == null) {
            videoTimer = new Timer();
        }
        if (videoTimerTask == null) {
            videoTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Sleep one second, and keep sleeping while paused
                    while (true) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {

                        }
                        // The flag is checked only after a sleep, so every run waits at least one
                        // second, and a paused run stays in this loop, holding the timer thread,
                        // until resumed.
                        if (!isVideoPause) {
                            break;
                        }
                    }
                    videoCount++;
                    LogUtils.i("....... SheepCountDownManager videoCount " + videoCount);
                    // After 180 unpaused seconds, about three minutes, the request is sent and
                    // stop then start run inside this task: cancel lets this run finish, and start
                    // builds a new Timer and task with the count at 0.
                    if (videoCount == 180) {
                        sendShhepVideo();
                        stopVideoTimer();
                        startVideoTimer();
                    }
                }
            };
        }

        if (videoTimer == null || videoTimerTask == null) {
            return;
        }
        LogUtils.i("....... SheepCountDownManager startVideoTimer  start");
        videoTimer.schedule(videoTimerTask, delay, period);
    }

    public void sendShhepVideo() {
        LogUtils.i("....... SheepCountDownManager  sendShhepVideo ");
        CuckooApiUtils.videogift(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    /**
     * Both objects are dropped because a cancelled Timer or TimerTask cannot be scheduled again,
     * so the next start builds new ones.
     */
    public void stopVideoTimer() {
        LogUtils.i("....... SheepCountDownManager  stopVideoTimer ");
        if (videoTimer != null) {
            videoTimer.cancel();
            videoTimer = null;
        }

        if (videoTimerTask != null) {
            videoTimerTask.cancel();
            videoTimerTask = null;
        }
        videoCount = 0;
    }

    /**
     * The task stays scheduled, and the next start call clears the flag so counting resumes from
     * the saved count.
     */
    public void pauseVideoTimer() {
        LogUtils.i("....... SheepCountDownManager pauseVideoTimer ");
        isVideoPause = true;
    }

    public void startGoodTimer() {
        if (goodTimer == null || goodTimerTask == null) {
            isGoodPause = false;
        } else {
            LogUtils.i("....... SheepCountDownManager startGoodTimer  restart");
            isGoodPause = false;
            return;
        }
        if (goodTimer == null) {
            goodTimer = new Timer();
        }
        if (goodTimerTask == null) {
            goodTimerTask = new TimerTask() {
                @Override
                public void run() {
                   // Sleep one second, and keep sleeping while paused
                   while (true){
                       try{
                       Thread.sleep(1000);
                       }catch (InterruptedException e){

                       }
                       if(!isGoodPause){
                           break;
                       }
                   }
                    goodCount++;
                    LogUtils.i("....... SheepCountDownManager videoCount " + goodCount);
                    // Same cycle as the video counter, but 300 counts, about five minutes, before
                    // the request is sent.
                    if (goodCount == 300) {
                        sendShhepGood();
                        stopGoodTimer();
                        startGoodTimer();
                    }
                }
            };
        }

        if (goodTimer == null || goodTimerTask == null) {
            return;
        }
        LogUtils.i("....... SheepCountDownManager startGoodTimer  start");
        goodTimer.schedule(goodTimerTask, delay, period);
    }

    public void sendShhepGood() {
        LogUtils.i("....... SheepCountDownManager  sendShhepGood ");
        CuckooApiUtils.bshopgift(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    public void stopGoodTimer() {
        LogUtils.i("....... SheepCountDownManager  stopGoodTimer ");
        if (goodTimer != null) {
            goodTimer.cancel();
            goodTimer = null;
        }
        if (goodTimerTask != null) {
            goodTimerTask.cancel();
            goodTimerTask = null;
        }
        goodCount = 0;
    }

    public void pauseGoodTimer() {
        LogUtils.i("....... SheepCountDownManager pauseGoodTimer ");
        isGoodPause = true;
    }

}
