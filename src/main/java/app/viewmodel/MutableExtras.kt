package app.viewmodel

/**
 * 可修改的 [Extras]：用另一组 [Extras] 的内容初始化，之后按 [ExtrasKey] 读写值。
 * 无参构造时以 [EmptyExtras] 作为初始值。
 */
@Suppress("unused")
class MutableExtras : Extras {
    constructor() : this(EmptyExtras.instance)
    constructor(initialExtras: Extras) {
        // Entries from initialExtras are copied into this object's map.
        map.putAll(initialExtras.map)
    }

    /**
     * A missing key returns null. The cast is unchecked, so a value of the wrong type only fails
     * where the caller uses it.
     */
    override fun <T> get(key: ExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * 设置 [T] 类型的 [value]，用 [key] 索引。
     *
     * @param [key] The [ExtrasKey] for the inserted [value]
     * @param [value] The value to set
     */
    fun <T> set(key: ExtrasKey<T>, value: T) {
        map[key] = value
    }
}
