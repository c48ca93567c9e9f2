// Stand-in for AndroidX Lifecycle CreationExtras: values keyed by CreationExtras.Key; Empty holds none.
package androidx.lifecycle.viewmodel

abstract class CreationExtras {
    val map: MutableMap<Key<*>, Any?> = LinkedHashMap()

    abstract fun <T> get(key: Key<T>): T?

    interface Key<T>

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
