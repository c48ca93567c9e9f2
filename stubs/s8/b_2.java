// Stand-in for ExoPlayer's Cue: one piece of subtitle text.
package s8;

public final class b_2 {
    public final CharSequence text;

    public b_2(CharSequence text) {
        this.text = text;
    }
}
