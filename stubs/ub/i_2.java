// Stand-in for ExoPlayer's Assertions.checkArgument.
package ub;

public final class i_2 {
    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
