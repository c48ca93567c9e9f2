// Stand-in for ExoPlayer's ExoPlayer: plays its media source through android.media.MediaPlayer and
// tells its listeners of each change with ExoPlayer's state numbers (1 idle, 2 buffering, 3 ready,
// 4 ended).
package com.google.android.exoplayer2;

import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SoundPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource source;
    private MediaPlayer mediaPlayer;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private boolean released;

    SoundPlayer() {
    }

    public void setMediaSource(MediaSource source) {
        this.source = source;
    }

    /**
     * Opens the media source and prepares it; playback starts once ready if playWhenReady is set. A
     * source that cannot be opened leaves the player idle, as a player error would.
     */
    public void prepare() {
        if (released || source == null) return;
        releaseMediaPlayer();
        MediaPlayer mp = new MediaPlayer();
        mp.setOnPreparedListener(p -> {
            if (p != mediaPlayer) return;
            if (playWhenReady) p.start();
            setState(STATE_READY);
        });
        mp.setOnCompletionListener(p -> {
            if (p == mediaPlayer) setState(STATE_ENDED);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == mediaPlayer) {
                releaseMediaPlayer();
                setState(STATE_IDLE);
            }
            return true;
        });
        try {
            source.openIn(mp);
        } catch (IOException | IllegalArgumentException e) {
            Log.w("SoundPlayer", "Cannot open media source", e);
            mp.release();
            setState(STATE_IDLE);
            return;
        }
        mediaPlayer = mp;
        setState(STATE_BUFFERING);
        mp.prepareAsync();
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void setPlayWhenReady(boolean play) {
        if (playWhenReady == play) return;
        playWhenReady = play;
        if (state == STATE_READY && mediaPlayer != null) {
            if (play) mediaPlayer.start();
            else mediaPlayer.pause();
        }
        notifyListeners();
    }

    public boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    /** Stops playback and frees the media; prepare() may be called again. */
    public void stop() {
        if (released) return;
        releaseMediaPlayer();
        setState(STATE_IDLE);
    }

    /** Frees the player for good; later calls do nothing. */
    public void release() {
        if (released) return;
        released = true;
        releaseMediaPlayer();
        listeners.clear();
        state = STATE_IDLE;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        notifyListeners();
    }

    private void notifyListeners() {
        boolean play = playWhenReady;
        int current = state;
        for (Player.Listener listener : listeners) listener.onPlayerStateChanged(play, current);
    }
}
