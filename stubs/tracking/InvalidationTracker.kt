// Stand-in for Room's InvalidationTracker, its observers, and the multi-instance invalidation client
// that hands on table names changed by another process.
package tracking

import collections.SafeIterableMap

abstract class TableObserver(val tables: Array<String>) {
    abstract fun onInvalidated(tables: Set<String>)

    open val isRemote: Boolean get() = false
}

class ObserverWrapper(val observer: TableObserver) {
    /** Tells the observer which of the named tables it watches, if any (names match case-insensitively). */
    fun notifyByTableNames(tables: Array<String>) {
        val invalidated = tables.filter { name -> observer.tables.any { it.equals(name, ignoreCase = true) } }.toSet()
        if (invalidated.isNotEmpty()) observer.onInvalidated(invalidated)
    }
}

class InvalidationTracker {
    val observers = SafeIterableMap<TableObserver, ObserverWrapper>()
}

class TrackerClient(val tracker: InvalidationTracker)
