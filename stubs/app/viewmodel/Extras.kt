// Stand-in for AndroidX Lifecycle CreationExtras: values keyed by ExtrasKey; EmptyExtras holds none.
package app.viewmodel

interface ExtrasKey<T>

abstract class Extras {
    val map: MutableMap<ExtrasKey<*>, Any?> = LinkedHashMap()

    abstract fun <T> get(key: ExtrasKey<T>): T?
}

object EmptyExtras : Extras() {
    val instance: Extras get() = this

    override fun <T> get(key: ExtrasKey<T>): T? = null
}
