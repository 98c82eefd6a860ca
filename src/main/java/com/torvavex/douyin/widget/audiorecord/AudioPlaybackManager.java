package com.torvavex.douyin.widget.audiorecord;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.torvavex.douyin.widget.audiorecord.entity.AudioEntity;

import java.io.IOException;

/**
 * Plays one sound at a time for the whole app: starting a sound stops the one before, and
 * stopAudio ends whatever is playing (screens call it when they leave the foreground).
 */
public class AudioPlaybackManager {

    private static final String TAG = "AudioPlaybackManager";
    private static AudioPlaybackManager instance;

    private MediaPlayer mediaPlayer;

    public static synchronized AudioPlaybackManager getInstance() {
        if (instance == null) {
            instance = new AudioPlaybackManager();
        }
        return instance;
    }

    private AudioPlaybackManager() {
    }

    /**
     * Prepares the sound asynchronously and starts it when ready; a URL that cannot be opened is
     * logged and nothing plays.
     */
    public void playAudio(AudioEntity entity) {
        // This stops the current sound first, so even playAudio(null) or an empty URL ends the
        // sound that is playing.
        stopAudio();
        if (entity == null || TextUtils.isEmpty(entity.getUrl())) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The listeners compare mp with the current player, so a player that was already
                // replaced or stopped cannot start or stop a newer one.
                if (mediaPlayer == mp) {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayer == mp) {
                    stopAudio();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "play error " + what + "/" + extra);
                if (mediaPlayer == mp) {
                    stopAudio();
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            player.setDataSource(entity.getUrl());
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "cannot play " + entity.getUrl(), e);
            // The player is still the current one here, so this releases it.
            stopAudio();
        }
    }

    public void stopAudio() {
        MediaPlayer player = mediaPlayer;
        // The field is cleared before stop and release so that callbacks from this player no
        // longer match it.
        mediaPlayer = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // Not prepared yet; release below is enough.
            }
            player.release();
        }
    }
}
