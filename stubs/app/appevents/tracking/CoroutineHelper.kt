// Stand-in for kotlinx-coroutines' async builder under its merged name; it hands on to async.
package app.appevents.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

object CoroutineHelper {
    @JvmStatic
    fun <T> runAsync(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> = scope.async(block = block)
}
