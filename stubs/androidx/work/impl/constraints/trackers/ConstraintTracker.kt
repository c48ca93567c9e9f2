// Stand-in for WorkManager's ConstraintTracker: holds one device state and tells its listening controllers
// when it changes; null until known.
package androidx.work.impl.constraints.trackers

import androidx.work.impl.constraints.controllers.ConstraintController

class ConstraintTracker {
    private val listeners = LinkedHashSet<ConstraintController>()

    var state: Any? = null
        set(value) {
            field = value
            listeners.toList().forEach { it.onConstraintChanged(value) }
        }

    fun addListener(controller: ConstraintController) {
        if (listeners.add(controller)) controller.onConstraintChanged(state)
    }

    fun removeListener(controller: ConstraintController) {
        listeners.remove(controller)
    }
}
