// Stand-in for WorkManager's constraint controllers: each controller watches one device state through its
// tracker and keeps the ids of the work specs that need that state.
package androidx.work.impl.constraints.controllers

import android.content.Context
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor

abstract class ConstraintController(@JvmField val tracker: ConstraintTracker) {
    @JvmField var currentValue: Any? = null
    @JvmField val matchingWorkSpecIds = ArrayList<String>()
    @JvmField var callback: OnConstraintUpdatedCallback? = null

    abstract fun hasConstraint(spec: WorkSpec): Boolean

    abstract fun isConstrained(value: Any?): Boolean

    fun replace(specs: Collection<*>) {
        matchingWorkSpecIds.clear()
        for (spec in specs) if (hasConstraint(spec as WorkSpec)) matchingWorkSpecIds.add(spec.id)
        if (matchingWorkSpecIds.isEmpty()) tracker.removeListener(this) else tracker.addListener(this)
        updateCallback(callback, currentValue)
    }

    fun onConstraintChanged(value: Any?) {
        currentValue = value
        updateCallback(callback, value)
    }

    /**
     * Reports the matching ids whether or not the constraint is met, because value and
     * isConstrained go unused; WorkManager instead tells its callback "not met" when the value is
     * null or constrained, and "met" otherwise.
     */
    fun updateCallback(callback: OnConstraintUpdatedCallback?, value: Any?) {
        if (matchingWorkSpecIds.isNotEmpty() && callback != null) {
            callback.onConstraintsStateChanged(ArrayList(matchingWorkSpecIds))
        }
    }
}

/** Kinds: 0 charging, 1 battery not low, 2 network connected, 3 network unmetered, 4 storage not low. */
class TypedConstraintController(context: Context, executor: TaskExecutor, private val kind: Int) :
    ConstraintController(ConstraintTracker()) {
    override fun hasConstraint(spec: WorkSpec): Boolean = when (kind) {
        0 -> spec.requiresCharging
        1 -> spec.requiresBatteryNotLow
        2 -> spec.networkType == NetworkType.CONNECTED
        3 -> spec.networkType == NetworkType.UNMETERED
        else -> spec.requiresStorageNotLow
    }

    override fun isConstrained(value: Any?): Boolean = when (kind) {
        2 -> !(value as NetworkState).isConnected
        3 -> !(value as NetworkState).isConnected || value.isMetered
        else -> value != true
    }
}

class NetworkNotRoamingController(context: Context, executor: TaskExecutor) : ConstraintController(ConstraintTracker()) {
    override fun hasConstraint(spec: WorkSpec) = spec.networkType == NetworkType.NOT_ROAMING

    override fun isConstrained(value: Any?) = !(value as NetworkState).isConnected || !value.isNotRoaming
}

class NetworkMeteredController(context: Context, executor: TaskExecutor) : ConstraintController(ConstraintTracker()) {
    override fun hasConstraint(spec: WorkSpec) = spec.networkType == NetworkType.METERED

    override fun isConstrained(value: Any?) = !(value as NetworkState).isConnected || !value.isMetered
}
