package app.viewmodel

import androidx.lifecycle.viewmodel.DefaultInitializer

/**
 * 用此对象包装要添加到[ViewModelFactory]中的初始化器。
 *
 * @param [clazz] 要创建的 ViewModel 的 [Class]。
 * @param [initializer] 创建该 ViewModel 的初始化程序；不给时为 [DefaultInitializer.instance]。
 */
class Initializer(clazz: Class<*>, initializer: (extras: MutableExtras) -> Any? = DefaultInitializer.instance) {
    /**
     * Compared by equality with the class requested from ViewModelFactory.
     */
    @JvmField
    val modelClass: Class<*> = clazz

    /** 创建所需 ViewModel 的初始化程序。 */
    @JvmField
    val initializer: (extras: MutableExtras) -> Any? = initializer
}
