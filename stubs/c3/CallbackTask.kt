// Stand-in for Crashlytics' merged background tasks; kind 3 persists the rollouts into the user metadata.
package c3

import androidx.appcompat.widget.n4_2
import java.util.concurrent.Callable

class CallbackTask(private val kind: Int, private val owner: n4_2, private val data: List<*>) : Callable<Any?> {
    override fun call(): Any? {
        if (kind == 3) owner.persistedRollouts = data
        return null
    }
}
