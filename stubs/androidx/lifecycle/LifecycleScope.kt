// Stand-in for AndroidX lifecycle-runtime-ktx: LifecycleOwner.lifecycleScope, a coroutine scope
// on the main looper (immediate when already there) that is cancelled when the owner is destroyed.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

val LifecycleOwner.lifecycleScope: CoroutineScope
    get() {
        val lifecycle = lifecycle
        (lifecycle.internalScopeRef as CoroutineScope?)?.let { return it }
        val scope = CoroutineScope(SupervisorJob() + MainLooperDispatcher)
        lifecycle.internalScopeRef = scope
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            scope.cancel()
        } else {
            lifecycle.addObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) scope.cancel() }
        }
        return scope
    }

private object MainLooperDispatcher : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext) = Looper.myLooper() != Looper.getMainLooper()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
