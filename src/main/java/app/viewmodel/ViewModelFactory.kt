package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 通过已注册的 [Initializer] 创建 ViewModel 的工厂，只支持传入 extras 的创建方式。
 */
class ViewModelFactory(
    @JvmField vararg val initializers: Initializer
) : ViewModelProvider.Factory {

    /**
     * 创建 [modelClass] 的新实例；有多个匹配的 [Initializer] 时以最后一个为准，
     * 没有得到实例时抛出 [IllegalArgumentException]。
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableExtras): T {
        var viewModel: ViewModel? = null
        // The loop does not stop at a match, so the last matching initializer wins. If that one
        // returns a non-ViewModel value, it resets the result to null and the call throws.
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? ViewModel
            }
        }

        @Suppress("UNCHECKED_CAST")
        return viewModel as T?
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    /**
     * Creation without extras always throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }
}
