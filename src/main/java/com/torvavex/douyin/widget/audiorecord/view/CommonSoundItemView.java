package com.torvavex.douyin.widget.audiorecord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.torvavex.douyin.widget.audiorecord.AudioPlaybackManager;
import com.torvavex.douyin.widget.audiorecord.entity.AudioEntity;

/**
 * The player of one music row. The row holds it next to its own play icon; the screen gives it the
 * row's sound, then plays or clears it. Playback goes through AudioPlaybackManager, so starting one
 * row stops any other.
 */
public class CommonSoundItemView extends View {

    private AudioEntity soundData;

    public CommonSoundItemView(Context context) {
        super(context);
    }

    public CommonSoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSoundItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSoundData(AudioEntity soundData) {
        this.soundData = soundData;
    }

    /**
     * With no sound set, or after clearData, this stops whatever is playing and starts nothing.
     */
    public void playSound() {
        AudioPlaybackManager.getInstance().playAudio(soundData);
    }

    /**
     * Stops the sound and forgets it. Screens call this on the row that is playing; since only one
     * sound plays at a time, stopping the shared player stops this row's sound.
     */
    public void clearData() {
        // This stops the shared player even when another row's sound is the one playing.
        AudioPlaybackManager.getInstance().stopAudio();
        soundData = null;
    }
}
