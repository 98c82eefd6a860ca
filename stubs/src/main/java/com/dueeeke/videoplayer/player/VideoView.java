// Stand-in for DKPlayer 2.x (com.dueeeke.videoplayer.player.VideoView): a FrameLayout that plays a
// url with the configured PlayerFactory's MediaPlayer onto a TextureView, scales the picture by
// setScreenScale and reports play states to its listeners. It has no full-screen mode.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Starting from the idle or error state builds a new MediaPlayer from the global config's factory
 * and prepares it asynchronously, and onPrepared then starts it, so listeners see PREPARING,
 * PREPARED and PLAYING in that order; from prepared, paused or completed, start only resumes. The
 * Surface made from the TextureView is attached to the player whichever of the two exists last,
 * and detached and released when the texture goes. applyScale runs again on each view or video
 * size change and does nothing until both sizes are non-zero. release clears this view from
 * VideoViewManager and reports IDLE only if the state was something else.
 */
public class VideoView extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    private final TextureView textureView;
    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private Surface surface;
    private String url;
    private boolean looping;
    private int screenScale = SCREEN_SCALE_DEFAULT;
    private int playState = STATE_IDLE;
    private int videoWidth;
    private int videoHeight;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** The url played by the next start() from the idle state. */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /** One of SCREEN_SCALE_*. */
    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
        applyScale();
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public int getCurrentPlayState() {
        return playState;
    }

    /** Opens and plays the url, or resumes a paused or finished play. */
    public void start() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        VideoViewManager.instance().setCurrentVideoView(this);
        switch (playState) {
            case STATE_IDLE:
            case STATE_ERROR:
                openPlayer();
                break;
            case STATE_PREPARED:
            case STATE_PAUSED:
            case STATE_PLAYBACK_COMPLETED:
                player.start();
                setKeepScreenOn(true);
                setPlayState(STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    public void pause() {
        if (player != null && isPlaying()) {
            player.pause();
            setKeepScreenOn(false);
            setPlayState(STATE_PAUSED);
        }
    }

    public void release() {
        VideoViewManager.instance().clearCurrentVideoView(this);
        if (player != null) {
            player.release();
            player = null;
        }
        setKeepScreenOn(false);
        videoWidth = 0;
        videoHeight = 0;
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return player != null
                && (playState == STATE_PLAYING || playState == STATE_BUFFERING || playState == STATE_BUFFERED);
    }

    /** This stand-in never enters full screen. */
    public boolean isFullScreen() {
        return false;
    }

    private void openPlayer() {
        if (player != null) {
            player.release();
        }
        player = VideoViewManager.getConfig().getPlayerFactory().createPlayer(getContext());
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setLooping(looping);
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            player.prepareAsync();
            setPlayState(STATE_PREPARING);
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    private void setPlayState(int state) {
        playState = state;
        for (OnVideoViewStateChangeListener l : new ArrayList<>(listeners)) {
            l.onPlayStateChanged(state);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setPlayState(STATE_PREPARED);
        mp.start();
        setKeepScreenOn(true);
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setKeepScreenOn(false);
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(STATE_BUFFERING);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlayState(STATE_BUFFERED);
            if (mp.isPlaying()) {
                setPlayState(STATE_PLAYING);
            }
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        applyScale();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyScale();
    }

    /** Sizes the picture inside the view (the texture itself always fills the view). */
    private void applyScale() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        float dw;
        float dh;
        float r;
        switch (screenScale) {
            case SCREEN_SCALE_MATCH_PARENT:
                dw = w;
                dh = h;
                break;
            case SCREEN_SCALE_ORIGINAL:
                dw = videoWidth;
                dh = videoHeight;
                break;
            case SCREEN_SCALE_16_9:
                r = Math.min(w / 16f, h / 9f);
                dw = 16 * r;
                dh = 9 * r;
                break;
            case SCREEN_SCALE_4_3:
                r = Math.min(w / 4f, h / 3f);
                dw = 4 * r;
                dh = 3 * r;
                break;
            case SCREEN_SCALE_CENTER_CROP:
                r = Math.max(w / (float) videoWidth, h / (float) videoHeight);
                dw = videoWidth * r;
                dh = videoHeight * r;
                break;
            default:
                r = Math.min(w / (float) videoWidth, h / (float) videoHeight);
                dw = videoWidth * r;
                dh = videoHeight * r;
                break;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(dw / w, dh / h, w / 2f, h / 2f);
        textureView.setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
