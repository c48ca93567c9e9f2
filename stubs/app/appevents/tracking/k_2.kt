// Stand-in for kotlinx-coroutines' Executor.asCoroutineDispatcher; it hands on to the library.
package app.appevents.tracking

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object k_2 {
    @JvmStatic
    fun l(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
