// Stand-in for AndroidX ActivityResultContract.SynchronousResult: a value available without launching. The
// kind names the merged class's role; nothing reads it.
package resultcontract;

public final class SynchronousResult {
    public final Object value;

    public SynchronousResult(Object value, int kind) {
        this.value = value;
    }
}
