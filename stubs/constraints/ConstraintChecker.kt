// Stand-in for WorkManager's constraint controllers and trackers: each checker watches one device state
// through its tracker and keeps the ids of the work specs that need that state.
package constraints

import android.content.Context
import app.dispatch.TaskExecutor

enum class NetworkType { NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED }

class WorkSpec(
    val id: String,
    val requiresCharging: Boolean = false,
    val requiresBatteryNotLow: Boolean = false,
    val requiresStorageNotLow: Boolean = false,
    val networkType: NetworkType = NetworkType.NOT_REQUIRED,
)

class NetworkState(val isConnected: Boolean, val isMetered: Boolean, val isNotRoaming: Boolean)

/** Holds one device state and tells its listening checkers when it changes; null until known. */
class ConstraintTracker {
    private val listeners = LinkedHashSet<ConstraintChecker>()

    var state: Any? = null
        set(value) {
            field = value
            listeners.toList().forEach { it.onConstraintChanged(value) }
        }

    fun addListener(checker: ConstraintChecker) {
        if (listeners.add(checker)) checker.onConstraintChanged(state)
    }

    fun removeListener(checker: ConstraintChecker) {
        listeners.remove(checker)
    }
}

abstract class ConstraintChecker(@JvmField val constraintTracker: ConstraintTracker) {
    @JvmField var currentValue: Any? = null
    @JvmField val matchingWorkSpecIds = ArrayList<String>()
    @JvmField var listener: ConstraintListener? = null

    abstract fun hasConstraint(spec: WorkSpec): Boolean

    abstract fun isConstrained(value: Any?): Boolean

    fun replace(specs: Collection<*>) {
        matchingWorkSpecIds.clear()
        for (spec in specs) if (hasConstraint(spec as WorkSpec)) matchingWorkSpecIds.add(spec.id)
        if (matchingWorkSpecIds.isEmpty()) constraintTracker.removeListener(this) else constraintTracker.addListener(this)
        updateListener(listener, currentValue)
    }

    fun onConstraintChanged(value: Any?) {
        currentValue = value
        updateListener(listener, value)
    }

    fun updateListener(listener: ConstraintListener?, value: Any?) {
        if (matchingWorkSpecIds.isNotEmpty() && listener != null) {
            listener.onConstraintsStateChanged(ArrayList(matchingWorkSpecIds))
        }
    }
}

/** Kinds: 0 charging, 1 battery not low, 2 network connected, 3 network unmetered, 4 storage not low. */
class TypedConstraintChecker(context: Context, executor: TaskExecutor, private val kind: Int) :
    ConstraintChecker(ConstraintTracker()) {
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

/** Network not roaming. */
class CustomConstraintChecker(context: Context, executor: TaskExecutor) : ConstraintChecker(ConstraintTracker()) {
    override fun hasConstraint(spec: WorkSpec) = spec.networkType == NetworkType.NOT_ROAMING

    override fun isConstrained(value: Any?) = !(value as NetworkState).isConnected || !value.isNotRoaming
}

/** Network metered. */
class ExtendedConstraintChecker(context: Context, executor: TaskExecutor) : ConstraintChecker(ConstraintTracker()) {
    override fun hasConstraint(spec: WorkSpec) = spec.networkType == NetworkType.METERED

    override fun isConstrained(value: Any?) = !(value as NetworkState).isConnected || !value.isMetered
}
