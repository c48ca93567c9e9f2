// Stand-in for AndroidX arch-core SafeIterableMap: an insertion-ordered map whose iterator walks a
// snapshot, so entries may be added while it is walked.
package androidx.arch.core.internal

interface EntryIterator : Iterator<Map.Entry<*, *>>

class SafeIterableMap<K, V> {
    private val entries = LinkedHashMap<K, V>()

    fun put(key: K, value: V) {
        entries[key] = value
    }

    fun iterator(): EntryIterator {
        val snapshot = entries.entries.toList().iterator()
        return object : EntryIterator, Iterator<Map.Entry<*, *>> by snapshot {}
    }
}
