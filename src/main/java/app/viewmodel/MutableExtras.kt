package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 可修改的 [CreationExtras]：用另一组 [CreationExtras] 的内容初始化，之后按 [CreationExtras.Key] 读写值。
 * 无参构造时以 [CreationExtras.Empty] 作为初始值。
 */
@Suppress("unused")
class MutableExtras : CreationExtras {
    constructor() : this(CreationExtras.Empty)
    constructor(initialExtras: CreationExtras) {
        // Entries from initialExtras are copied into this object's map.
        map.putAll(initialExtras.map)
    }

    /**
     * A missing key returns null. The cast is unchecked, so a value of the wrong type only fails
     * where the caller uses it.
     */
    override fun <T> get(key: CreationExtras.Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * 设置 [T] 类型的 [value]，用 [key] 索引。
     *
     * @param [key] The [CreationExtras.Key] for the inserted [value]
     * @param [value] The value to set
     */
    fun <T> set(key: CreationExtras.Key<T>, value: T) {
        map[key] = value
    }
}
