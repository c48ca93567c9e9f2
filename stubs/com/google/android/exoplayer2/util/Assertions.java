// Stand-in for ExoPlayer's Assertions.checkArgument.
package com.google.android.exoplayer2.util;

/**
 * Throws IllegalArgumentException when false.
 */
public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
