// Stand-in for AndroidX InputContentInfoCompat: the outer wrapper around an InputContentInfoCompat
// implementation (value); tag is the merged-class kind.
package util;

public final class TaggedValue {
    public final Object value;
    public final int tag;

    public TaggedValue(Object value, int tag) {
        this.value = value;
        this.tag = tag;
    }
}
