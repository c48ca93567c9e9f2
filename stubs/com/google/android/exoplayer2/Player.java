// Stand-in for ExoPlayer's Player, as far as its Listener: told of the player's state (1 idle,
// 2 buffering, 3 ready, 4 ended) with whether it is to play when ready. The other callbacks are never
// made here.
package com.google.android.exoplayer2;

import java.util.List;

public interface Player {
    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        default void onSeekProcessed() {
        }

        default void onPositionDiscontinuity() {
        }

        default void onRenderedFirstFrame() {
        }

        default void onCues(List cues) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onIsLoadingChanged(boolean isLoading) {
        }

        default void k(int reason) {
        }

        default void a(int errorCode) {
        }

        default void f(int errorCode) {
        }

        default void B(int playbackState, boolean suppressed) {
        }

        default void A(boolean isEmpty) {
        }

        default void m() {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        default void i(int state, boolean isLoading) {
        }

        default void l() {
        }
    }
}
