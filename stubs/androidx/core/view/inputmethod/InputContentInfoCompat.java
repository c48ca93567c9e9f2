// Stand-in for AndroidX InputContentInfoCompat: the outer wrapper around an InputContentInfoCompatImpl
// (impl). The kind names the merged class's role; nothing reads it.
package androidx.core.view.inputmethod;

public final class InputContentInfoCompat {
    public final Object impl;

    public InputContentInfoCompat(Object impl, int kind) {
        this.impl = impl;
    }
}
