package app.viewmodel

import androidx.lifecycle.v0_2
import androidx.lifecycle.x0_2

/**
 * 通过已注册的 [Initializer] 创建 ViewModel 的工厂，只支持传入 extras 的创建方式。
 */
class ViewModelFactory(
    @JvmField vararg val initializers: Initializer
) : x0_2 {

    /**
     * 创建 [modelClass] 的新实例；有多个匹配的 [Initializer] 时以最后一个为准，
     * 没有得到实例时抛出 [IllegalArgumentException]。
     */
    override fun <T : v0_2> c(modelClass: Class<T>, extras: MutableExtras): T {
        var viewModel: v0_2? = null
        // The loop does not stop at a match, so the last matching initializer wins. If that one
        // returns a non-v0_2 value, it resets the result to null and the call throws.
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? v0_2
            }
        }

        @Suppress("UNCHECKED_CAST")
        return viewModel as T?
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    /**
     * Creation without extras always throws.
     */
    override fun <T : v0_2> b(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }
}
