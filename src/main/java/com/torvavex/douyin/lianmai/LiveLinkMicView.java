/*
 * A view that either plays a stream or pushes one, depending on its mode. The mode must be set
 * through setMode, setPlayer or setPusher before start, because start does nothing in None mode.
 * Switching to a different mode first stops whatever ran under the old one. stop and resetView log
 * out both player and pusher in either active mode, and resetView also clears the user id and
 * returns to None.
 */
package com.torvavex.douyin.lianmai;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.torvavex.douyin.lianmai.utils.PlayTypeUtils;
import com.torvavex.douyin.live.BaseRoom;
import com.torvavex.douyin.utils.LogUtils;

public class LiveLinkMicView extends LiveVideoExtendView implements View.OnClickListener {
    private String userId;

    public enum Mode {Player, Pusher, None}

    /**
     * Starts as None, so start and stop do nothing until a mode is set.
     */
    private Mode mode = Mode.None;

    public LiveLinkMicView(Context context) {
        super(context);
        init();
    }

    public LiveLinkMicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveLinkMicView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置模式
     *
     * @param mode mode
     */
    public void setMode(Mode mode) {
        // A null mode is treated as None, so passing null stops any active mode.
        if (null == mode) {
            mode = Mode.None;
        }

        // stop switches on the current mode, so it must run before the field changes. Calls with
        // the same mode are ignored, so a repeated setPlayer leaves a running stream alone.
        if (this.mode != mode) {
            stop();
            this.mode = mode;
        }
    }

    /**
     * 开始
     */
    public void start(final String url) {
        switch (mode) {
            case Player://拉流
                // An empty or null url skips playback and leaves the view idle; PlayTypeUtils
                // derives the play type from the url.
                if (!TextUtils.isEmpty(url)) {
                    showProgress();
                    getPlayer().getTXLivePlayer().startPlay(url, PlayTypeUtils.getPlayType(url));
                }
                break;
            case Pusher:
                // Unlike the player branch, the url reaches startPushStream without an empty
                // check.
                getPusher().startPushStream(url, 2, new BaseRoom.PusherStreamCallback() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        Log.e("", "");
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("", "");
                    }
                });

                break;
        }
    }

    public void pause() {
        switch (mode) {

        }

    }

    public void resume() {
        switch (mode) {

        }
    }

    /**
     * 结束
     */
    public void stop() {
        // Both modes log out the player and the pusher alike.
        switch (mode) {
            case Player://拉流
                LogUtils.i("=====>退出直播间2");
                getPlayer().logout();
                getPusher().logout();
                break;
            case Pusher://推流
                LogUtils.i("=====>退出直播间3");
                getPlayer().logout();
                getPusher().logout();
                break;
        }
    }


    public void setPlayer() {
        setMode(Mode.Player);
    }

    public void setPusher(String liveStreamId) {
        // An empty stream id leaves the mode unchanged; the id itself is never stored.
        if (TextUtils.isEmpty(liveStreamId)) {
            return;
        }
        setMode(Mode.Pusher);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getUserId() {
        // Replaces null with an empty string, so callers never receive null.
        if (userId == null) {
            userId = "";
        }
        return userId;
    }

    /**
     * 重置界面
     */
    public void resetView() {
        switch (mode) {
            case Player://拉流
                LogUtils.i("=====>退出直播间1");
                getPlayer().logout();
                getPusher().logout();
                break;
            case Pusher://推流
                LogUtils.i("=====>退出直播间1");
                getPlayer().logout();
                getPusher().logout();
                break;
        }


        // Assigning None directly, rather than through setMode, skips the stop call setMode would
        // make; the logouts have just run above.
        userId = null;
        {
            mode = Mode.None;
        }
    }
}
