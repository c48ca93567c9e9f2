/*
 * Watches a sound player for its end state, then releases it and clears the host's player field.
 * The host is cast according to activityType: 0 means DetailSoundActivity, 1 means
 * FavouriteSoundActivity, and anything else means SoundActivity. A host of another class would
 * throw ClassCastException at the first STATE_ENDED. The listener reads and clears the activity's
 * public player field directly, so that field is expected to hold the player this listener
 * observes.
 */
package app.sound.ui;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound.DetailSoundActivity;
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.favouriteSound.FavouriteSoundActivity;
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity;

import java.util.List;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SoundPlayer;

import base.ActivityBase;

public final class PlayerStateListener implements Player.Listener {
    public final int activityType;
    public final ActivityBase host;

    public PlayerStateListener(ActivityBase host, int activityType) {
        this.activityType = activityType;
        this.host = host;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // STATE_ENDED means the sound has finished; release the player
        switch (activityType) {
            case 0:
                if (playbackState == SoundPlayer.STATE_ENDED) {
                    // Any playback state other than STATE_ENDED is ignored.
                    DetailSoundActivity activity = (DetailSoundActivity) host;
                    SoundPlayer player = activity.player;
                    // The null check allows for a player that was already cleared. The field is
                    // set to null either way, so it never keeps a released player.
                    if (player != null) player.release();
                    activity.player = null;
                    // The playing flag is reset before the icon refresh is called.
                    activity.setPlaying(false);
                    activity.updatePlayIcon();
                }
                break;
            case 1:
                if (playbackState == SoundPlayer.STATE_ENDED) {
                    // Case 1 only releases and clears the player; unlike the other two cases it
                    // resets no flag and refreshes no UI.
                    FavouriteSoundActivity activity = (FavouriteSoundActivity) host;
                    SoundPlayer player = activity.player;
                    if (player != null) player.release();
                    activity.player = null;
                }
                break;
            default:
                if (playbackState == SoundPlayer.STATE_ENDED) {
                    SoundActivity activity = (SoundActivity) host;
                    SoundPlayer player = activity.player;
                    if (player != null) player.release();
                    activity.player = null;
                    // The paused flag is reset and the play button refreshed, in the same order
                    // case 0 uses for its flag and icon.
                    activity.setPaused(false);
                    activity.updatePlayButton();
                }
                break;
        }
    }

    /**
     * This override and all those below it have empty bodies, so no other player event changes
     * anything here.
     */
    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onPositionDiscontinuity() {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void k(int reason) {
    }

    @Override
    public void onCues(List list) {
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void f(int errorCode) {
    }

    @Override
    public void B(int playbackState, boolean suppressedReason) {
    }

    @Override
    public void A(boolean isEmpty) {
    }

    @Override
    public void m() {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void i(int state, boolean isLoading) {
    }

    @Override
    public void l() {
    }
}
