// Stand-in for a merged class with two roles: AndroidX ActivityResultContract.SynchronousResult (a value
// available without launching) and the processor field of ExoPlayer's EBML reader state. The kind names
// the role; nothing reads it.
package x2;

public final class f_2 {
    public final Object value;

    public f_2(Object value, int kind) {
        this.value = value;
    }
}
