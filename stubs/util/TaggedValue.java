// Stand-in for AndroidX InputContentInfoCompat: the outer wrapper around an InputContentInfoCompat
// implementation (value). The tag names the merged class's kind; nothing reads it.
package util;

public final class TaggedValue {
    public final Object value;

    public TaggedValue(Object value, int tag) {
        this.value = value;
    }
}
