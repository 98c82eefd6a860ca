package com.torvavex.douyin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torvavex.douyin.R;

/**
 * Control bar of a replayed live: a play/pause button, a seek bar and a "played/total" time label.
 * The screen owns the player; this view only shows what it is given and passes taps and drags on.
 */
public class RoomPlayControlView extends LinearLayout implements View.OnClickListener {

    /**
     * Only the play button is wired to ClickListener (see the constructor); seek bar events go
     * straight to the listener given to setOnSeekBarChangeListener.
     */
    private ImageView ivPlayVideo;
    private SeekBar sbProgress;
    private TextView tvDuration;
    private ClickListener clickListener;

    public RoomPlayControlView(Context context) {
        this(context, null);
    }

    public RoomPlayControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomPlayControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        // The layout's children go straight into this bar, so its root is a <merge>.
        inflate(context, R.layout.view_room_play_control, this);
        ivPlayVideo = findViewById(R.id.iv_play_video);
        sbProgress = findViewById(R.id.sb_progress);
        tvDuration = findViewById(R.id.tv_duration);
        ivPlayVideo.setOnClickListener(this);
    }

    /**
     * May be null or replaced at any time; onClick checks for null, so taps made before a listener
     * is set are dropped.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        sbProgress.setOnSeekBarChangeListener(listener);
    }

    public void setImagePlayVideo(int resId) {
        ivPlayVideo.setImageResource(resId);
    }

    /**
     * SeekBar keeps progress within max, so set max before progress; a progress set while max is
     * still smaller is cut down to it.
     */
    public void setMax(int max) {
        sbProgress.setMax(max);
    }

    public void setProgress(int progress) {
        sbProgress.setProgress(progress);
    }

    /**
     * Shown as given; building the "played/total" text is the caller's job.
     */
    public void setTextDuration(String text) {
        tvDuration.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v == ivPlayVideo && clickListener != null) {
            clickListener.onClickPlayVideo(v);
        }
    }

    public interface ClickListener {
        void onClickPlayVideo(View v);
    }
}
